/*
 * Round-trips text through GZIP, holding the compressed bytes as a String so they can be passed
 * around as text.
 */
package sydanix;

import crypt_cakemerge.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringCodec {

	// GZIP-compresses the string; null or empty input is returned unchanged
	public static String compress(String str) throws IOException {
		if (str == null || str.length() == 0) {
			return str;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(str.getBytes());
		// Closing the GZIP stream writes its trailer, so reading the buffer before this would give
		// an incomplete stream.
		gzip.close();
		return out.toString(StringDecoder.decode(new byte[]{},""));
	}

	// reverses compress and joins the decompressed lines without separators
	public static String decompress(String str) throws IOException {
		if (str == null || str.length() == 0) {
			return str;
		}
		GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(str.getBytes(StringDecoder.decode(new byte[]{},""))));
		try (BufferedReader br = new BufferedReader(new InputStreamReader(gunzip, StringDecoder.decode(new byte[]{},"")))) {
			String json = "";
			String line;
			// readLine strips terminators, so compressed "a\nb" comes back as "ab".
			while ((line = br.readLine()) != null) {
				json += line;
			}
			return json;
		}
	}
}
