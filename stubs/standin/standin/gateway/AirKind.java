// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: an air conditioner / thermostat.
// ActionManager.controlTempJSON sends {temp, model, power, speed, indoorAddress, outdoorAddress}; the device reports
// power ("on"/"off"), model, speed, temperature (16-33, other values leave it) and the room temperature in its
// controlResult, as the air card and TemperatureControllerActivity read them.
package standin.gateway;

import com.google.gson.JsonObject;

public final class AirKind implements DeviceKind {
    @Override
    public boolean accepts(JsonObject device, JsonObject action) {
        return action.has("power") && action.has("temp");
    }

    @Override
    public void apply(JsonObject device, JsonObject action) {
        JsonObject result = device.getAsJsonObject("controlResult");
        if (result == null) {
            result = new JsonObject();
            result.addProperty("deviceId", device.get("id").getAsLong());
            device.add("controlResult", result);
        }
        result.addProperty("power", action.get("power").getAsString());
        for (String key : new String[]{"model", "speed"}) {
            if (action.has(key) && !action.get(key).isJsonNull()) {
                result.addProperty(key, action.get(key).getAsString());
            }
        }
        int temp = action.get("temp").getAsInt();
        if (temp >= 16 && temp <= 33) {
            result.addProperty("temperature", String.valueOf(temp));
        }
        if (!result.has("roomTem")) {
            result.addProperty("roomTem", "26");
        }
    }
}
