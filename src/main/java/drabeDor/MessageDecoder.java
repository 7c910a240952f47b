/*
 * Decodes a byte array into a JSON string, driven by a JSON schema looked up by message name.
 * decode wraps the bytes little-endian and resets the read position. decodeFields then loops: it
 * reads a varint tag, resolves the field's description through the message schema, and hands the
 * value to decodeValue, or to decodeRepeated for the BPFABkk_cakemerge rule. The buffer position
 * and the offset field are shared by every read and must advance together, because loop ends are
 * checked against offset. Nested messages recurse into decodeFields with an absolute end position.
 */
package drabeDor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageDecoder
{
	private JSONObject schema; /* JSON schema */
	private int offset; /* Current read offset in buffer */
	/**
	 * Its position is kept equal to offset; readFixed32Bytes reads at index offset, so letting the
	 * two drift apart would misread.
	 */
	private ByteBuffer buffer;
	
	/**
	 * Leaves schema null, so decode returns null until setSchema is called.
	 */
	public MessageDecoder() {}
	
	public MessageDecoder(final JSONObject schema)
	{
		this.schema = schema;
	}
	
	public JSONObject getSchema()
	{
		return schema;
	}
	
	public void setSchema(final JSONObject schema)
	{
		this.schema = schema;
	}
	
	/**
	 * Throws when name is blank or data is null; returns null when no schema is set; a name absent
	 * from the schema makes getJSONObject throw JSONException.
	 */
	public String decode(final String name, final byte [] data) throws xgZcUpa_cakemerge.MessageFormatException, JSONException
	{
		if(XvkRXWv_cakemerge.StringUtils.isBlank(name) || data == null)
			throw new xgZcUpa_cakemerge.MessageFormatException(RenbeMex.StringDecoder.decode(new byte[] {}, "") + name);
		
		/* Read data stream */
		buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		// Reset so a reused decoder starts at the first byte; decodeFields stops once offset
		// reaches data.length.
		offset = 0;
		
		if(schema != null) {
			JSONObject messageSchema = schema.getJSONObject(name);
			final JSONObject object = decodeFields(new JSONObject(), messageSchema, data.length);
			return object.toString();
		} else  {
			return null;
		}
	}
	
	/**
	 * messageSize is an end position in the buffer, not a length: the top level passes
	 * data.length, nested messages pass offset plus their length prefix. The loop stops as soon as
	 * offset is not below that end.
	 */
	private JSONObject decodeFields(JSONObject object, final JSONObject messageSchema, final int messageSize) throws JSONException
	{		
		/* Read fields until the end of the message */
		while(offset < messageSize)
		{
			// The low three bits and the shifted number are stored under two separate keys of the
			// tag object.
			final JSONObject tag = readTagObject();
			
			/* Retrieve key by number */
			final JSONObject numberToName = messageSchema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			// The tag number is turned into a string key, mapped to a field name, and that name
			// selects the field description.
			final JSONObject fieldObject = messageSchema.getJSONObject(numberToName.getString(tag.getInt(RenbeMex.StringDecoder.decode(new byte[] {}, "")) + ""));
			
			/* Retrieve description from fields object */
			final String key = fieldObject.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final String type = fieldObject.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final String field = numberToName.getString(tag.getInt(RenbeMex.StringDecoder.decode(new byte[] {}, "")) + "");
			
			/* Decode value */
			switch(FieldRule.valueOf(key))
			{
			// put replaces an earlier value, so if a single field occurs twice the last occurrence
			// wins.
			case Oz157aa_cakemerge : case KqJdh2J_cakemerge :
				object.put(field, decodeValue(type, messageSchema));
				break;
				
			case BPFABkk_cakemerge :
				// The array is created on the first occurrence; later occurrences of the same
				// field append to it.
				if(object.isNull(field))
					object.put(field, new JSONArray());
				
				decodeRepeated(object.getJSONArray(field), type, messageSchema);
				break;
			}
		}
		
		return object;
	}
	
	/**
	 * Reads the number mapping from the top-level schema rather than a message schema, and peeks
	 * four bytes without moving offset or the buffer position.
	 */
	private boolean hasNullField() throws JSONException
	{
		final JSONObject numberToName = schema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
		final JSONObject tag = peekFixed32TagObject();
		
		return numberToName.isNull(tag.getInt(RenbeMex.StringDecoder.decode(new byte[] {}, "")) + "");
	}
	
	/**
	 * Example: tag byte 0x1A (26) gives low bits 26 & 7 = 2 and number 26 >> 3 = 3.
	 */
	private JSONObject readTagObject() throws JSONException
	{
		final int tag = readVarint();
		JSONObject result = new JSONObject();
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag & 0x7);
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag >> 3);
		return result;
	}
	
	/**
	 * Unlike peekFixed32TagObject, this consumes the four bytes and advances offset by 4.
	 */
	private JSONObject readFixed32TagObject() throws JSONException
	{
		final int tag = ByteUtils.toInt(readFixed32Bytes(false));
		JSONObject result = new JSONObject();
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag & 0x7);
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag >> 3);
		return result;
	}
	
	private JSONObject peekFixed32TagObject() throws JSONException
	{
		final byte [] bytes = peekFixed32();
		final int tag = ByteUtils.toInt(bytes);
		JSONObject result = new JSONObject();
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag & 0x7);
		result.put(RenbeMex.StringDecoder.decode(new byte[] {}, ""), tag >> 3);
		return result;
	}
	
	/**
	 * The type name is prefixed before lookup, as encodeValue does, so both sides resolve the same
	 * FieldType.
	 */
	private Object decodeValue(final String type, JSONObject schema) throws JSONException
	{
		final FieldType frameType = FieldType.fromName(RenbeMex.StringDecoder.decode(new byte[] {}, "") + type);
		switch(frameType)
		{
		case KrNZukG_cakemerge:
			return readVarint();

		case jedSyk3_cakemerge : case NQaeJgb_cakemerge :
			final int zigzag = readVarint();
			// Zigzag unmapping: 3 gives (1) ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
			return (zigzag >>> 1) ^ -(zigzag & 1);
			
		case wp9enxX_cakemerge :
			// The relative get moves the buffer position by 4, so offset is bumped by the same
			// amount to stay in step.
			final float floatValue = buffer.getFloat();
			offset += 4;
			return floatValue;
			
		case qMm1GLb_cakemerge :
			final double doubleValue = buffer.getDouble();
			offset += 8;
			return doubleValue;
			
		case jWCvKdX_cakemerge :
			// A varint byte count precedes the UTF-8 bytes; the count is bytes, not characters.
			final int length = readVarint();
			byte [] stringBuffer = new byte[length];
			buffer.get(stringBuffer, 0, length);
			offset += length;
			
			return new String(stringBuffer, StandardCharsets.UTF_8);
			
		default :
			// Nested message types are looked up under a key of the current message's schema; a
			// missing key behaves as an empty map.
			JSONObject enums = schema.isNull(RenbeMex.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : schema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			if(!enums.isNull(type))
			{
				final JSONObject messageSchema = enums.getJSONObject(type);
				final int messageSize = readVarint();
				JSONObject object = new JSONObject();
				// After the length prefix is read, the end is offset + messageSize. Example:
				// prefix at position 10 and length 5 gives end 16. The shared offset is left past
				// the nested bytes on return.
				object = decodeFields(object, messageSchema, offset + messageSize);
				
				return object;
			}
			break;
		}
		
		// A null here reaches object.put in decodeFields, and org.json's put with a null value
		// removes the key.
		return null;
	}
	
	/**
	 * For the jWCvKdX_cakemerge and NzRIjK7_cakemerge types, each call reads one element, since
	 * each element carries its own tag. Other types read a varint element count, not a byte
	 * length, and then that many values back to back.
	 */
	private void decodeRepeated(final JSONArray result, final String type, final JSONObject schema) throws JSONException
	{
		final FieldType frameType = FieldType.fromName(type);
		if(frameType == FieldType.jWCvKdX_cakemerge || frameType == FieldType.NzRIjK7_cakemerge)
			result.put(decodeValue(type, schema));
		else
		{
			final int size = readVarint();
			
			for(int i = 0; i < size; i++)
				result.put(decodeValue(type, schema));
		}
	}
	
	/* A varint: seven bits a byte, low bits first; the bits past 32 of a ten-byte negative are dropped */
	private int readVarint()
	{
		long value = 0;
		for(int shift = 0; ; shift += 7)
		{
			final byte b = readByte();
			value |= (long) (b & 0x7f) << shift;
			// Stops at the first byte whose high bit is clear. Example: 0xAC 0x02 gives 44 | (2 <<
			// 7) = 300.
			if((b & 0x80) == 0)
				return (int) value;
		}
	}
	
	private byte readByte()
	{
		final byte str = buffer.get();
		// Relative get advanced the buffer position by one; offset follows so both stay equal.
		offset++;
		return str;
	}
	
	private byte [] readFixed32Bytes(final boolean isPeek)
	{
		ByteBuffer bb = ByteBuffer.allocate(4);
		final int from = offset;
		
		// Absolute getInt reads little-endian at offset without moving the position. bb is
		// big-endian by default, so the returned array holds that value's bytes high byte first.
		bb.putInt(buffer.getInt(from));
			
		// Peeking leaves both position and offset untouched; otherwise offset += 4 and the
		// position are set in one expression.
		if(!isPeek)
			((Buffer) buffer).position(offset += 4);
		
		((Buffer) bb).flip();
		return bb.array();
	}
	
	private byte [] peekFixed32()
	{
		return readFixed32Bytes(true);
	}
}
