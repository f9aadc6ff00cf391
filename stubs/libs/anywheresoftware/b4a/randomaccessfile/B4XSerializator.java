// Stand-in for the B4A RandomAccessFile library's B4XSerializator: Lists, Maps, strings and numbers to bytes and back.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.ObjectWrapper;

/**
 * The bytes use this stub's own one-letter tag before each value, not the library's format, so
 * bytes made by the library's serializer cannot be read back here.
 */
public class B4XSerializator {
	public byte[] ConvertObjectToBytes(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), object);
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] bytes) throws IOException {
		return read(new DataInputStream(new ByteArrayInputStream(bytes)));
	}

	@SuppressWarnings("rawtypes")
	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper) o).getObject();
		if (o == null) {
			out.writeByte('N');
		} else if (o instanceof Integer) {
			out.writeByte('I');
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte('J');
			out.writeLong((Long) o);
		} else if (o instanceof Float) {
			out.writeByte('F');
			out.writeFloat((Float) o);
		} else if (o instanceof Double) {
			out.writeByte('D');
			out.writeDouble((Double) o);
		} else if (o instanceof Boolean) {
			out.writeByte('Z');
			out.writeBoolean((Boolean) o);
		} else if (o instanceof String) {
			out.writeByte('S');
			out.writeUTF((String) o);
		} else if (o instanceof java.util.List) {
			out.writeByte('L');
			out.writeInt(((java.util.List) o).size());
			for (Object item : (java.util.List) o)
				write(out, item);
		} else if (o instanceof java.util.Map) {
			out.writeByte('M');
			out.writeInt(((java.util.Map) o).size());
			for (Object e : ((java.util.Map) o).entrySet()) {
				write(out, ((java.util.Map.Entry) e).getKey());
				write(out, ((java.util.Map.Entry) e).getValue());
			}
		} else {
			// Arrays and user-defined types end here with an IOException in this stub, while the
			// library's serializer accepts them.
			throw new IOException("Type not supported: " + o.getClass().getName());
		}
	}

	private static Object read(DataInputStream in) throws IOException {
		switch (in.readByte()) {
		case 'N': return null;
		case 'I': return in.readInt();
		case 'J': return in.readLong();
		case 'F': return in.readFloat();
		case 'D': return in.readDouble();
		case 'Z': return in.readBoolean();
		case 'S': return in.readUTF();
		case 'L': {
			int n = in.readInt();
			java.util.List<Object> l = new ArrayList<Object>();
			for (int i = 0; i < n; i++)
				l.add(read(in));
			return l;
		}
		case 'M': {
			int n = in.readInt();
			java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++)
				m.put(read(in), read(in));
			return m;
		}
		default: throw new IOException("Unknown type");
		}
	}
}
