/*
 * Builds a byte array in memory by appending numbers in protobuf-style encodings without field
 * tags: varints, ZigZag varints and fixed little-endian floats and doubles. toBytes returns
 * everything written so far.
 */
package drabeDor;

import java.io.ByteArrayOutputStream;

public class ProtoWriter {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeInt32NoTag(int value) {
        // The int widens to long with sign extension, so a negative value takes ten bytes.
        writeVarint(value);
    }

    public void writeSInt32NoTag(int value) {
        // ZigZag maps -1 to 1, 1 to 2 and -2 to 3, so small negatives stay short.
        writeVarint((value << 1) ^ (value >> 31));
    }

    public void writeFloatNoTag(float value) {
        writeLittleEndian(Float.floatToRawIntBits(value), 4);
    }

    public void writeDoubleNoTag(double value) {
        writeLittleEndian(Double.doubleToRawLongBits(value), 8);
    }

    public void writeRawByte(int value) {
        out.write(value);
    }

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }

    private void writeVarint(long value) {
        // Emits seven bits per byte, low group first, with the high bit set on all but the last;
        // 300 becomes 0xAC 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Writes the lowest byte first, size bytes in all.
     */
    private void writeLittleEndian(long bits, int size) {
        for (int i = 0; i < size; i++) {
            out.write((int) (bits >>> (8 * i)) & 0xFF);
        }
    }
}
