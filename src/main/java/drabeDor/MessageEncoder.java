/*
 * Encodes a JSON string into bytes for the named message in a JSON schema. encode checks its
 * arguments, parses the values and runs validate recursively over the schema. It then calls
 * encodeFields, which writes a tag and value for each key of the parsed object into a ProtoWriter.
 * Tags are the field number shifted left three bits, combined with a FieldType value. Nested
 * messages are encoded into a separate ProtoWriter so their byte length can be written before
 * them. Repeated fields use the same two layouts decodeRepeated reads back.
 */
package drabeDor;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEncoder
{
	/**
	 * Must be set, through the constructor or setSchema, before encode is called.
	 */
	private JSONObject schema;
	
	public MessageEncoder() {}
	
	public MessageEncoder(final JSONObject schema)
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
	 * Blank arguments or an unknown message name throw MessageFormatException; values that are not
	 * a JSON object make the JSONObject constructor throw JSONException.
	 */
	public byte [] encode(final String name, final String values) throws xgZcUpa_cakemerge.MessageFormatException, JSONException
	{
		if(XvkRXWv_cakemerge.StringUtils.isBlank(name) || XvkRXWv_cakemerge.StringUtils.isBlank(values))
			throw new xgZcUpa_cakemerge.MessageFormatException(
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + values + 
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + name
			);
		if(schema.isNull(name))
			throw new xgZcUpa_cakemerge.MessageFormatException(
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + values + 
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + name
			);
		
		final JSONObject messageSchema = schema.getJSONObject(name);
		final JSONObject object = new JSONObject(values);
		
		// Validate values against schema
		if(!validate(object, messageSchema))
			throw new xgZcUpa_cakemerge.MessageFormatException(
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + values + 
			  RenbeMex.StringDecoder.decode(new byte[] {}, "") + name
			);
		
		final ProtoWriter message = new ProtoWriter();
		if(messageSchema != null)
		{
			encodeFields(message, messageSchema, object);
			return message.toBytes();
		}
		else
			return null;
	}
	
	/**
	 * Walks the schema's keys, not the object's, so extra keys in the object are not checked here;
	 * encodeFields rejects them later. Returns false on the first failing field, including
	 * failures inside nested objects or array elements.
	 */
	private boolean validate(final JSONObject object, final JSONObject schema) throws xgZcUpa_cakemerge.MessageFormatException, JSONException
	{
		if(object == null || schema == null)
             throw new xgZcUpa_cakemerge.MessageFormatException(
               RenbeMex.StringDecoder.decode(new byte[] {}, "") + object + 
               RenbeMex.StringDecoder.decode(new byte[] {}, "") + schema
             );
		
		// Message fields
		Iterator <String> fields = schema.keys();
		while(fields.hasNext())
		{
			String field = fields.next();
			// Every schema entry must be a JSON object, or getJSONObject throws.
			final JSONObject fieldSchema = schema.getJSONObject(field);
			if(fieldSchema.isNull(RenbeMex.StringDecoder.decode(new byte[] {}, "")))
				continue;
			final String key = fieldSchema.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final String type = fieldSchema.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final JSONObject options = fieldSchema.isNull(RenbeMex.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : fieldSchema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final JSONObject enums = fieldSchema.isNull(RenbeMex.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : fieldSchema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			
			switch(FieldRule.valueOf(key))
			{
			case Oz157aa_cakemerge :
				// No break follows, so a present required value also falls through to the nested
				// check below.
				if(object.isNull(field))
					return false;
			case KqJdh2J_cakemerge :
				// Nested validation runs only when the options map has an entry for this field's
				// type.
				if(!object.isNull(field) && !options.isNull(type) && !validate(object.getJSONObject(field), options.getJSONObject(type)))
					return false;
				break;
			case BPFABkk_cakemerge :
				if(!object.isNull(field) && !options.isNull(type))
				{
					final JSONArray array = object.getJSONArray(field);
					// Each element must be a JSON object, or getJSONObject throws.
					for(int i = 0; i < array.length(); i++)
						if(!validate(array.getJSONObject(i), options.getJSONObject(type)))
							return false;
				}
				break;
			}
		}
		
		return true;
	}
	
	private void encodeFields(final ProtoWriter message, final JSONObject messageSchema, final JSONObject object) throws JSONException
	{
		// Fields are written in the object's key order, not by field number; a key missing from
		// the message schema makes getJSONObject throw.
		Iterator <String> fields = object.keys();
		while(fields.hasNext())
		{
			String field = fields.next();
			Object value = object.get(field);
			
			final JSONObject fieldObject = messageSchema.getJSONObject(field);
			final String key = fieldObject.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final String type = fieldObject.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			final int fieldNumber = fieldObject.getInt(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			
			switch(FieldRule.valueOf(key))
			{
			case Oz157aa_cakemerge :
			case KqJdh2J_cakemerge :
				// Single fields get the tag first and then the value, which is the order
				// decodeFields reads them back.
				message.writeInt32NoTag(makeTag(type, fieldNumber));
				encodeValue(value, type, message, messageSchema);
				break;
			case BPFABkk_cakemerge :
				if(value != null)
				{
					final JSONArray values = (JSONArray)value;
					// An empty array writes nothing, not even a tag.
					if(values.length() > 0)
						encodeRepeated(values, fieldObject, message, messageSchema);
					break;
				}
			}
		}
	}
	
	private void encodeRepeated(final JSONArray values, final JSONObject fieldObject, final ProtoWriter message, final JSONObject messageSchema) throws JSONException
	{
		final String type = fieldObject.getString(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
		final int fieldNumber = fieldObject.getInt(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
		final FieldType valueType = FieldType.fromName(type);
		
		// These types get a tag before every element
		if(valueType == FieldType.jWCvKdX_cakemerge || valueType == FieldType.NzRIjK7_cakemerge)
			for(int i = 0; i < values.length(); i++)
			{
				// Every element repeats the same tag, matching decodeRepeated reading one element
				// per tag.
				message.writeInt32NoTag(makeTag(type, fieldNumber));
				encodeValue(values.get(i), type, message, messageSchema);
			}
		else
		{
			// Make a tag, and write the element count
			message.writeInt32NoTag(makeTag(type, fieldNumber));
			// This is the element count, not a byte length. Example: [1, 2, 3] writes the tag,
			// then 3, then 1, 2 and 3.
			message.writeInt32NoTag(values.length());
			
			// Encode packed values
			for(int i = 0; i < values.length(); i++)
				encodeValue(values.get(i), type, message, messageSchema);
		}
	}
	
	private void encodeValue(final Object value, final String type, final ProtoWriter message, final JSONObject messageSchema) throws JSONException
	{
		final FieldType frameType = FieldType.fromName(RenbeMex.StringDecoder.decode(new byte[] {}, "") + type);
		switch(frameType)
		{
		// Plain integral type
		case KrNZukG_cakemerge :
			message.writeInt32NoTag(Integer.parseInt(value.toString()));
			break;
			
		// Signed integral types
		case jedSyk3_cakemerge : case NQaeJgb_cakemerge :
			// The matching decoder case undoes this with (z >>> 1) ^ -(z & 1).
			message.writeSInt32NoTag(Integer.parseInt(value.toString()));
			break;
			
		// Float value
		case wp9enxX_cakemerge :
			message.writeFloatNoTag(Float.parseFloat(value.toString()));
			break;
			
		// Double value
		case qMm1GLb_cakemerge :
			message.writeDoubleNoTag(Double.parseDouble(value.toString()));
			break;
			
		// String type
		case jWCvKdX_cakemerge :
			// The length written is the UTF-8 byte count, so "é" counts as 2.
			final byte [] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
			message.writeInt32NoTag(bytes.length);
			message.writeRawBytes(bytes);
			break;
			
	    // Nested messages
		default :
			JSONObject enums = messageSchema.isNull(RenbeMex.StringDecoder.decode(new byte[] {}, "")) ? new JSONObject() : messageSchema.getJSONObject(RenbeMex.StringDecoder.decode(new byte[] {}, ""));
			if(!enums.isNull(type))
			{
				// A separate writer lets the nested byte length be written first; the decoder adds
				// that length to its offset to find where the nested message ends.
				final ProtoWriter stream = new ProtoWriter();
				encodeFields(stream, enums.getJSONObject(type), (JSONObject)value);
				
				final byte [] data = stream.toBytes();
				message.writeInt32NoTag(data.length);
				message.writeRawBytes(data);
			}
			break;
		}
	}
	
	private int makeTag(final String type, final int fieldNumber)
	{
		// Example: field number 3 with a FieldType value of 2 gives (3 << 3) | 2 = 26, which
		// readTagObject splits back into 2 and 3.
		return (fieldNumber << 3) | (FieldType.fromName(RenbeMex.StringDecoder.decode(new byte[] {}, "") + type)).getValue();
	}
}
