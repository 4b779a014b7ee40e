// Backend stand-in: UpdateVersion/index (the app's version check) and the APK files under /Public/shopappapk/.
package com.zc.clb.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/**
 * updatevest answers the newest stored version (table {@code versions}); the app offers a forced
 * update when its versionCode is below that version's {@code version_mini}. The seeded version's
 * version_mini is 1, the app's own versionCode; a test stores a newer row to see the update.
 * <p>
 * {@code GET /Public/shopappapk/<apk_url>} of a stored version answers the app's package as this
 * build makes it ({@code target/resources.apk}: manifest and resources, not signed).
 */
public class UpdateVersionController implements Server.Controller {
    static final File APK = new File("target/resources.apk");

    @Override
    public void routes(Server server) {
        server.onWithoutToken("UpdateVersion/index", "updatevest", this::updatevest);
        server.onGet("/Public/shopappapk/", this::apk);
    }

    private Reply updatevest(Request r) {
        List<Store.Row> versions = r.store().select("versions", row -> row.str("app_id").equals(r.str("app_id")));
        if (versions.isEmpty()) {
            versions = r.store().select("versions", row -> true);
        }
        return Reply.ok(versions.get(versions.size() - 1));
    }

    private byte[] apk(Store store, String name) throws IOException {
        boolean stored = store.first("versions", row -> row.str("apk_url").equals(name)) != null;
        return stored && APK.isFile() ? Files.readAllBytes(APK.toPath()) : null;
    }
}
