/*
 * Gives access to the FuelSlotInventory held by an implementing object.
 */
package falcon.avis.ui;

public interface FuelSlotHolder {
    FuelSlotInventory getFuelInventory();
}
