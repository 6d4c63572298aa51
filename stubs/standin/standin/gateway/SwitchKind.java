// Stand-in for the vendor's gateways (a device: plain stand-in), not a real one: a switch panel. ActionManager's
// JSON control sends {loopKeyNumber, action} with action 241 open, 242 close, 240 stop, 243 switch over; a loop
// that is on reports status "64", off "0" (DeviceBaseActivity.switchOn / switchOff).
package standin.gateway;

import com.google.gson.JsonObject;

public final class SwitchKind implements DeviceKind {
    static final String ON = "64";
    static final String OFF = "0";

    @Override
    public boolean accepts(JsonObject device, JsonObject action) {
        return action.has("loopKeyNumber") && action.has("action");
    }

    @Override
    public void apply(JsonObject device, JsonObject action) {
        int loop = action.get("loopKeyNumber").getAsInt();
        switch (action.get("action").getAsInt()) {
            case 241:
                DeviceKind.setStatus(device, loop, ON);
                break;
            case 242:
                DeviceKind.setStatus(device, loop, OFF);
                break;
            case 243:
                DeviceKind.setStatus(device, loop, ON.equals(DeviceKind.status(device, loop)) ? OFF : ON);
                break;
            default: // 240 stop: a switch keeps its state
                break;
        }
    }
}
