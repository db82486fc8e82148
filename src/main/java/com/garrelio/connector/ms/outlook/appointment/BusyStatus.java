package com.garrelio.connector.ms.outlook.appointment;

import com.garrelio.util.AbstractType;

/**
 * Status values run from 0 to 3. Instances are created only here, so each status exists once.
 */
public class BusyStatus extends AbstractType {

    public final static BusyStatus FREE = new BusyStatus(0);
    public final static BusyStatus TENTATIVE = new BusyStatus(1);
    public final static BusyStatus BUSY = new BusyStatus(2);
    public final static BusyStatus OUT_OF_OFFICE = new BusyStatus(3);

    /**
     * Creates a new <code>BusyStatus</code> with the specified type value.
     *
     * @param typeValue the type value to use.
     */
    private BusyStatus(int typeValue) {
        super(typeValue);
    }

    /**
     * Returns the instance of <code>BusyStatus</code> corresponding to the specified id value.
     *
     * @param id the <code>int</code> value of the instance to retrieve.
     * @return the instance of <code>BusyStatus</code> corresponding to the specified id value.
     */
    public static BusyStatus getById(int id) {
        // Values outside 0 to 3 match no constant and return null, so callers must check for it.
        if (FREE.mTypeValue == id) return FREE;
        else if (TENTATIVE.mTypeValue == id) return TENTATIVE;
        else if (BUSY.mTypeValue == id) return BUSY;
        else if (OUT_OF_OFFICE.mTypeValue == id) return OUT_OF_OFFICE;
        return null;
    }

    /**
     * Returns <code>true</code> if the current <code>BusyStatus</code> equals type <code>FREE</code>.
     *
     * @return <code>true</code> if the current <code>BusyStatus</code> equals type <code>FREE</code>, otherwise return <code>false</code>.
     */
    public boolean isFree() {
        // The check goes through AbstractType.equals against the shared constant.
        return AbstractType.equals(this, FREE);
    }

    /**
     * Returns <code>true</code> if the current <code>BusyStatus</code> equals type <code>TENTATIVE</code>.
     *
     * @return <code>true</code> if the current <code>BusyStatus</code> equals type <code>TENTATIVE</code>, otherwise return <code>false</code>.
     */
    public boolean isTentative() {
        return AbstractType.equals(this, TENTATIVE);
    }

    /**
     * Returns <code>true</code> if the current <code>BusyStatus</code> equals type <code>BUSY</code>.
     *
     * @return <code>true</code> if the current <code>BusyStatus</code> equals type <code>BUSY</code>, otherwise return <code>false</code>.
     */
    public boolean isBusy() {
        return AbstractType.equals(this, BUSY);
    }

    /**
     * Returns <code>true</code> if the current <code>BusyStatus</code> equals type <code>OUT_OF_OFFICE</code>.
     *
     * @return <code>true</code> if the current <code>BusyStatus</code> equals type <code>OUT_OF_OFFICE</code>, otherwise return <code>false</code>.
     */
    public boolean isOutOfOffice() {
        return AbstractType.equals(this, OUT_OF_OFFICE);
    }
}
