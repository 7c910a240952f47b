/*
 * Maps field type names to wire-type numbers that getValue returns. fromName finds a constant by
 * its name string and falls back to the last constant, whose wire type is 2.
 */
package drabeDor;

public enum FieldType {
    KrNZukG_cakemerge("uInt32", 0),
    jedSyk3_cakemerge("int32", 0),
    NQaeJgb_cakemerge("sInt32", 0),
    wp9enxX_cakemerge("float", 5),
    qMm1GLb_cakemerge("double", 1),
    jWCvKdX_cakemerge("string", 2),
    NzRIjK7_cakemerge("message", 2);

    private final String typeName;
    private final int wireType;

    FieldType(String typeName, int wireType) {
        this.typeName = typeName;
        this.wireType = wireType;
    }

    /**
     * Linear scan over values(); an unknown or null name returns NzRIjK7_cakemerge instead of
     * throwing.
     */
    public static FieldType fromName(String typeName) {
        for (FieldType type : values()) {
            if (type.typeName.equals(typeName)) {
                return type;
            }
        }
        return NzRIjK7_cakemerge;
    }

    public int getValue() {
        return wireType;
    }
}
