// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a dimmable lamp of up to four
// loops. ActionManager.controlLampJSON sends {action1..action4}, each the brightness (0-100) of that loop or ""
// to leave it; the loop reports its brightness as status ("0" = off), as Lamp*Activity read it.
package standin.gateway;

import com.google.gson.JsonObject;

public final class LampKind implements DeviceKind {
    @Override
    public boolean accepts(JsonObject device, JsonObject action) {
        return action.has("action1");
    }

    @Override
    public void apply(JsonObject device, JsonObject action) {
        for (int loop = 1; loop <= 4; loop++) {
            String value = action.has("action" + loop) ? action.get("action" + loop).getAsString() : "";
            if (!value.isEmpty() && DeviceKind.hasLoop(device, loop)) {
                DeviceKind.setStatus(device, loop, String.valueOf(Integer.parseInt(value.trim())));
            }
        }
    }
}
