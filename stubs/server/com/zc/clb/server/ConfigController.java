// Backend stand-in: Config/index (the signed-in user's password change).
package com.zc.clb.server;

/**
 * passSave checks the old password of the token's user, wants the new one twice alike, and sets it:
 * the next sign-in takes the new one.
 */
public class ConfigController implements Server.Controller {

    @Override
    public void routes(Server server) {
        server.on("Config/index", "passSave", this::passSave);
    }

    private Reply passSave(Request r) {
        Store.Row user = r.user();
        if (!user.str("password").equals(r.str("oldpassword"))) {
            return Reply.fail(LoginController.WRONG_PASSWORD, "旧密码错误");
        }
        if (r.str("password").isEmpty() || !r.str("password").equals(r.str("password2"))) {
            return Reply.fail(LoginController.REFUSED, "两次输入密码不一致");
        }
        r.store().set(user, "password", r.str("password"));
        return Reply.ok();
    }
}
