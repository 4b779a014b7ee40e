// Backend stand-in: ShopServiceCategory/index (the service types).
package com.zc.clb.server;

/**
 * lists: the seeded {@code service_types} (the ServiceType fields id, catname) that every shop
 * reads; their ids are the count cards' types, so a service's type tells which card pays for it.
 */
public class ShopServiceCategoryController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("ShopServiceCategory/index", "lists", r -> Reply.ok(r.page(r.store().select("service_types", t -> true))));
    }
}
