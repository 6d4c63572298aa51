// Stand-in for the vendor cloud (a server that commands other machines), not the real one: accounts and login,
// the paths of lib_common netservice2/user/UserService that the login screens call. Accounts live in the store's
// "users" table; an SMS code is drawn at random per request and only written to the server's log
// ("SMS code for <mobile>: <code>"), where a test or a user reads it.
package standin.cloud;

import com.google.gson.JsonObject;
import standin.ServerLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UserApi implements Api {
    static final String USER = "/smart-app-user/user/";
    /** How long an SMS code, and a mobile checked with one, stays valid. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    @Override
    public void register(CloudServer server) {
        server.on(USER + "getMobileVerificationOfOem", this::sendCode);
        server.on(USER + "checkVerificationCode", this::checkCode);
        server.on(USER + "register", this::registerUser);
        server.on(USER + "loginByCode", call -> loginByCode(server, call));
        server.on(USER + "login", call -> login(server, call));
        server.on(USER + "logout", this::logout);
        server.on(USER + "forgotPassword", this::forgotPassword);
    }

    private Object sendCode(Call call) {
        String mobile = required(call, "mobile");
        String code = String.format("%06d", Store.RANDOM.nextInt(1000000));
        synchronized (call.store) {
            call.store.remove("smsCodes", row -> mobile.equals(Store.str(row, "mobile")));
            JsonObject row = new JsonObject();
            row.addProperty("mobile", mobile);
            row.addProperty("code", code);
            row.addProperty("time", System.currentTimeMillis());
            call.store.insert("smsCodes", row);
        }
        ServerLog.log("cloud", "SMS code for " + mobile + ": " + code);
        return null;
    }

    private Object checkCode(Call call) {
        String mobile = required(call, "mobile");
        JsonObject row = code(call.store, mobile, required(call, "code"));
        synchronized (call.store) {
            row.addProperty("checked", System.currentTimeMillis());
        }
        return mobile;
    }

    private Object registerUser(Call call) {
        String mobile = call.param("mobile");
        String email = call.param("email");
        String account = mobile != null ? mobile : email;
        if (account == null) {
            throw Call.fail(400, "Mobile number or e-mail required");
        }
        String password = required(call, "password");
        JsonObject code = code(call.store, account, required(call, "code"));
        synchronized (call.store) {
            if (findUser(call.store, mobile, email) != null) {
                throw Call.fail(400, "This account is already registered");
            }
            call.store.remove("smsCodes", row -> row == code);
            JsonObject user = newUser(call.store, mobile, email);
            user.addProperty("password", passwordHash(password));
        }
        return null;
    }

    private Object loginByCode(CloudServer server, Call call) {
        String mobile = call.param("mobile");
        String email = call.param("email");
        String account = mobile != null ? mobile : email;
        if (account == null) {
            throw Call.fail(400, "Mobile number or e-mail required");
        }
        JsonObject code = code(call.store, account, required(call, "code"));
        JsonObject user;
        synchronized (call.store) {
            call.store.remove("smsCodes", row -> row == code);
            user = findUser(call.store, mobile, email);
            if (user == null) {
                // a number that logs in by SMS code for the first time gets an account
                user = newUser(call.store, mobile, email);
            }
        }
        return loginReply(server, user, call.param("mobileId"));
    }

    private Object login(CloudServer server, Call call) {
        String password = required(call, "password");
        JsonObject user = findUser(call.store, call.param("mobile"), call.param("email"));
        if (user == null || !passwordHash(password).equals(Store.str(user, "password"))) {
            throw Call.fail(401, "Wrong account or password");
        }
        return loginReply(server, user, call.param("mobileId"));
    }

    private Object logout(Call call) {
        String userId = required(call, "userId");
        synchronized (call.store) {
            JsonObject user = call.store.first("users", u -> userId.equals(Store.str(u, "id")));
            if (user != null) {
                user.remove("token");
            }
        }
        return null;
    }

    private Object forgotPassword(Call call) {
        String mobile = required(call, "mobile");
        String password = required(call, "password");
        synchronized (call.store) {
            JsonObject checked = call.store.first("smsCodes", row -> mobile.equals(Store.str(row, "mobile"))
                    && row.has("checked") && System.currentTimeMillis() - row.get("checked").getAsLong() < CODE_MILLIS);
            if (checked == null) {
                throw Call.fail(400, "Check the verification code first");
            }
            JsonObject user = findUser(call.store, mobile, null);
            if (user == null) {
                throw Call.fail(400, "This mobile number is not registered");
            }
            call.store.remove("smsCodes", row -> row == checked);
            user.addProperty("password", passwordHash(password));
        }
        return null;
    }

    /** A new token for the user, and the reply LoginResult reads: {expire, user}. */
    private static JsonObject loginReply(CloudServer server, JsonObject user, String mobileId) {
        String before;
        JsonObject reply = new JsonObject();
        synchronized (server.store) {
            before = Store.str(user, "mobileId");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            user.addProperty("token", Store.randomHex(16));
            user.addProperty("lastLoginTime", now);
            user.addProperty("mobileId", mobileId);
            reply.addProperty("expire", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
            reply.add("user", publicUser(user));
        }
        ServerLog.log("cloud", "login of user " + Store.str(user, "id") + ", token " + Store.str(user, "token"));
        if (before != null && !before.equals(mobileId)) {
            // the phone logged in before is told to leave (MyMqttService: code 10005 on user_<id>)
            JsonObject kick = new JsonObject();
            kick.addProperty("code", 10005);
            kick.addProperty("msg", "This account has logged in on another phone");
            kick.addProperty("mobileId", mobileId);
            server.publish("user_" + Store.str(user, "id"), kick.toString());
        }
        return reply;
    }

    /** The user as the app's UserInfoBean reads it, without the password. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("mobileId");
        return copy;
    }

    /** The live SMS code the account was sent, if the given code is it; else refuses. */
    public static JsonObject code(Store store, String account, String code) {
        JsonObject row = store.first("smsCodes", r -> account.equals(Store.str(r, "mobile")));
        if (row == null || System.currentTimeMillis() - row.get("time").getAsLong() > CODE_MILLIS) {
            throw Call.fail(400, "Request a verification code first");
        }
        if (!Store.str(row, "code").equals(code)) {
            throw Call.fail(400, "Wrong verification code");
        }
        return row;
    }

    public static JsonObject findUser(Store store, String mobile, String email) {
        return store.first("users", u -> mobile != null ? mobile.equals(Store.str(u, "mobile"))
                : email != null && email.equals(Store.str(u, "email")));
    }

    private static JsonObject newUser(Store store, String mobile, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("email", email);
        user.addProperty("nickName", mobile != null ? mobile : email);
        user.addProperty("creatorTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.insert("users", user);
        ServerLog.log("cloud", "new account " + Store.str(user, "id") + " for " + (mobile != null ? mobile : email));
        return user;
    }

    /** How the cloud keeps a password: MD5U32("wxzn" + MD5U32(password)), the form UserInteractor.pwdMd5 sends. */
    public static String passwordHash(String password) {
        return md5(("wxzn" + md5(password)));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String required(Call call, String key) {
        String value = call.param(key);
        if (value == null || value.isEmpty()) {
            throw Call.fail(400, "Missing " + key);
        }
        return value;
    }
}
