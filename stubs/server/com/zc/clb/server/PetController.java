// Backend stand-in: Pet/index (a member's pets: list, add, edit, delete).
package com.zc.clb.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Pets ({@code pets}: the PetInfo fields nickname, sex, birthday, sterilization, breedname,
 * height, weight, hrcolor, and memberid, the {@code members} id). The app sends sex as petsex
 * and birthday as petbirthday. A pet is answered with its owner's truename and phone.
 */
public class PetController implements Server.Controller {
    private static final String PATH = "Pet/index";

    @Override
    public void routes(Server server) {
        server.on(PATH, "lists", this::lists);
        server.on(PATH, "add", this::add);
        server.on(PATH, "edit", this::edit);
        server.on(PATH, "del", this::del);
    }

    private Reply lists(Request r) {
        Store.Row member = MemberController.find(r, "members", r.str("memberid"));
        List<Store.Row> pets = new ArrayList<>();
        for (Store.Row pet : r.rows("pets")) {
            if (member != null && pet.str("memberid").equals(member.str("id"))) {
                Store.Row row = new Store.Row();
                row.putAll(pet);
                pets.add(row.with("truename", member.str("truename")).with("phone", member.str("phone")));
            }
        }
        return Reply.ok(pets);
    }

    private Reply add(Request r) {
        Store.Row member = MemberController.find(r, "members", r.str("memberid"));
        if (member == null) {
            return Reply.fail(MemberController.REFUSED, "会员不存在");
        }
        String refused = refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        r.insert("pets", fields(r, new Store.Row().with("memberid", member.str("id"))));
        return Reply.ok();
    }

    private Reply edit(Request r) {
        Store.Row pet = MemberController.find(r, "pets", r.str("id"));
        if (pet == null) {
            return Reply.fail(MemberController.REFUSED, "宠物不存在");
        }
        String refused = refused(r);
        if (refused != null) {
            return Reply.fail(MemberController.REFUSED, refused);
        }
        fields(r, pet);
        return Reply.ok();
    }

    private Reply del(Request r) {
        Store.Row pet = MemberController.find(r, "pets", r.str("id"));
        if (pet == null) {
            return Reply.fail(MemberController.REFUSED, "宠物不存在");
        }
        r.store().delete("pets", row -> row == pet);
        return Reply.ok();
    }

    private static String refused(Request r) {
        if (r.str("nickname").trim().isEmpty()) {
            return "请输入宠物名";
        }
        if (r.str("breedname").trim().isEmpty()) {
            return "请输入品种";
        }
        return null;
    }

    private static Store.Row fields(Request r, Store.Row pet) {
        return pet.with("nickname", r.str("nickname")).with("sex", r.str("petsex"))
                .with("birthday", r.str("petbirthday")).with("sterilization", r.str("sterilization"))
                .with("breedname", r.str("breedname")).with("height", r.str("height"))
                .with("weight", r.str("weight")).with("hrcolor", r.str("hrcolor"));
    }
}
