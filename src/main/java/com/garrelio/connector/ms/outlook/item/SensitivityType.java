package com.garrelio.connector.ms.outlook.item;

import com.garrelio.util.AbstractType;

/**
 * The Sensitivity property can be set to one of the following OlSensitivity constants:
 * olNormal, olPersonal, olPrivate, olConfidential.
 *
 * Retrieves or sets a value indicating the sensitivity of a Microsoft Outlook item.
 */
public class SensitivityType extends AbstractType {

    /**
     * The values 0 to 3 follow the order of the OlSensitivity constants listed above, and getById
     * maps each one back to these shared instances.
     */
    public final static SensitivityType NORMAL = new SensitivityType(0);
    public final static SensitivityType PERSONAL = new SensitivityType(1);
    public final static SensitivityType PRIVATE = new SensitivityType(2);
    public final static SensitivityType CONFIDENTIAL = new SensitivityType(3);


    private SensitivityType(int typeValue) {
        super(typeValue);
    }

    /**
     * Returns one of the four shared instances, so results can be compared by identity. Any other
     * value, such as 4 or -1, yields null.
     */
    public static SensitivityType getById(int typeValue) {
        if (NORMAL.mTypeValue == typeValue) {
            return NORMAL;
        }
        if (PERSONAL.mTypeValue == typeValue) {
            return PERSONAL;
        }
        if (PRIVATE.mTypeValue == typeValue) {
            return PRIVATE;
        }
        if (CONFIDENTIAL.mTypeValue == typeValue) {
            return CONFIDENTIAL;
        }
        return null;
    }

    public boolean isNormal() {
        return AbstractType.equals(this, NORMAL);
    }

    public boolean isPersonal() {
        return AbstractType.equals(this, PERSONAL);
    }

    public boolean isPrivate() {
        return AbstractType.equals(this, PRIVATE);
    }

    public boolean isConfidential() {
        return AbstractType.equals(this, CONFIDENTIAL);
    }

}
