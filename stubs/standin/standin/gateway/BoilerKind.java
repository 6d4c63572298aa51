// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a wall-hung boiler (a device row
// with a "boiler" state, DeviceApi.makeBoiler). ActionManager.controlWallHangingFurnace sends {loopKeyNumber, action}:
// 1 power (0/1), 2 work mode (0 summer, 1 winter), 3 bathroom and 4 heating set temperature (30-60 / 30-80), 5
// schedule; controlWallHangingFurnaceSetTime sends {loopKeyNumber 6, week, openHourList}. The device takes the value
// and reports a set result {deviceId, setResult 1, loopKeyNumber}, upon which the screen queries its state again.
package standin.gateway;

import com.google.gson.JsonObject;

public final class BoilerKind implements DeviceKind {
    static final String[] KEYS = {null, "power", "workModel", "bathroomTemperatureSet", "heatingTemperatureSet", "schedule"};

    @Override
    public boolean accepts(JsonObject device, JsonObject action) {
        return device.has("boiler") && action.has("loopKeyNumber");
    }

    @Override
    public void apply(JsonObject device, JsonObject action) {
        JsonObject boiler = device.getAsJsonObject("boiler");
        int key = action.get("loopKeyNumber").getAsInt();
        boolean ok = true;
        if (key == 6) {
            String week = action.get("week").getAsString();
            // the device reports Wednesday as "wedesdayOpenHourList" (ControlResult)
            boiler.add(("wednesday".equals(week) ? "wedesday" : week) + "OpenHourList", action.get("openHourList"));
        } else if (key >= 1 && key <= 5) {
            int value = action.get("action").getAsInt();
            int max = key == 3 ? 60 : 80;
            if (key >= 3 && key <= 4 && (value < 30 || value > max)) {
                ok = false;
            } else if (key == 1) {
                boiler.addProperty("power", String.valueOf(value));
            } else {
                boiler.addProperty(KEYS[key], value);
            }
        } else {
            ok = false;
        }
        JsonObject result = new JsonObject();
        result.addProperty("deviceId", device.get("id").getAsLong());
        result.addProperty("setResult", ok ? 1 : 0);
        result.addProperty("loopKeyNumber", key);
        device.add("controlResult", result);
    }
}
