// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a curtain motor. ActionManager.curtain
// sends {loopKeyNumber, action} with action 241 open, 240 stop, 242 close; the loop reports the last action as its
// status, as the curtain card reads it ("241" open, "240" stopped, "242" closed), except type 1066, which reports
// "64" open and "0" closed (Curtain1Activity.upState1066) and keeps its state on stop, and a curtain with a screen
// (two loops), whose six relays report "64" for the one last pressed (Curtain2Activity).
package standin.gateway;

import com.google.gson.JsonObject;

public final class CurtainKind implements DeviceKind {
    /** The curtain types of the cloud stand-in's type map (HomeApi.typeMap). */
    static final java.util.List<String> TYPES = java.util.Arrays.asList("7", "8", "40", "41", "42", "43", "1066");

    @Override
    public boolean accepts(JsonObject device, JsonObject action) {
        return TYPES.contains(device.get("deviceType").getAsString()) && action.has("loopKeyNumber") && action.has("action");
    }

    @Override
    public void apply(JsonObject device, JsonObject action) {
        int loop = action.get("loopKeyNumber").getAsInt();
        String code = action.get("action").getAsString();
        if (device.getAsJsonArray("loopDates") != null && device.getAsJsonArray("loopDates").size() == 2) {
            // a curtain with a screen (Curtain2Activity): relays 1 open, 2 close, 3 stop of the curtain and 4, 5, 6
            // of the screen; the relay last pressed in each group reports "64", the other two "0"
            int first = loop <= 3 ? 1 : 4;
            for (int relay = first; relay < first + 3; relay++) {
                DeviceKind.setStatus(device, relay, relay == loop ? SwitchKind.ON : SwitchKind.OFF);
            }
        } else if ("1066".equals(device.get("deviceType").getAsString())) {
            if ("241".equals(code)) {
                DeviceKind.setStatus(device, loop, SwitchKind.ON);
            } else if ("242".equals(code)) {
                DeviceKind.setStatus(device, loop, SwitchKind.OFF);
            }
        } else if ("241".equals(code) || "240".equals(code) || "242".equals(code)) {
            DeviceKind.setStatus(device, loop, code);
        }
    }
}
