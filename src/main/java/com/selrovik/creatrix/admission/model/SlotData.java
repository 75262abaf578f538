/*
 * Groups registered slots, an int save flag and a list of SlotData_Sub_Slots. Both lists start
 * empty, so their getters return non-null until a setter passes null.
 */
package com.selrovik.creatrix.admission.model;

import java.util.ArrayList;
import java.util.List;

public class SlotData {

    private List<RegisteredSlotData> registeredslot = new ArrayList<>();
    /**
     * An int that reads 0 when never set, so test it against a number rather than as a boolean.
     */
    private int is_save_enabled;
    private List<SlotData_Sub_Slots> slots = new ArrayList<>();

    public List<RegisteredSlotData> getRegisteredslot() {
        return registeredslot;
    }

    public void setRegisteredslot(List<RegisteredSlotData> registeredslot) {
        this.registeredslot = registeredslot;
    }

    public int getIs_save_enabled() {
        return is_save_enabled;
    }

    public void setIs_save_enabled(int is_save_enabled) {
        this.is_save_enabled = is_save_enabled;
    }

    public List<SlotData_Sub_Slots> getSlots() {
        return slots;
    }

    public void setSlots(List<SlotData_Sub_Slots> slots) {
        this.slots = slots;
    }
}
