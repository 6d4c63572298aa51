// Stand-in for the vendor cloud (a server that commands other machines), not the real one: replacing a gateway
// (DeviceManagerService.replaceGateway, module_home GatewayListActivity): the devices behind the old gateway (by
// its gatewayCode) move behind the new one of the same place.
package standin.cloud;

import com.google.gson.JsonObject;

public final class GatewayReplaceApi implements Api {
    @Override
    public void register(CloudServer server) {
        server.on(HomeApi.DEVICE + "replaceGateway", this::replace);
    }

    private Object replace(Call call) {
        String oldCode = UserApi.required(call, "gatewayCode");
        String newCode = UserApi.required(call, "newGatewayCode");
        synchronized (call.store) {
            JsonObject old = call.store.first("gateways", g -> oldCode.equals(Store.str(g, "gatewayCode")));
            JsonObject now = call.store.first("gateways", g -> newCode.equals(Store.str(g, "gatewayCode")));
            if (old == null || now == null || oldCode.equals(newCode)
                    || !Store.str(old, "homeId").equals(Store.str(now, "homeId"))) {
                throw Call.fail(400, "Cannot replace gateway " + oldCode + " by " + newCode);
            }
            for (JsonObject device : call.store.find("devices",
                    d -> Store.str(old, "gatewayId").equals(Store.str(d, "gatewayId")))) {
                device.addProperty("gatewayId", Store.str(now, "gatewayId"));
            }
        }
        return null;
    }
}
