// Stand-in for the B4A RandomAccessFile library's RandomAccessFile: positioned writes over java.io.RandomAccessFile.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Only writing is imitated here, while the library class also reads values back (ReadInt,
 * ReadBytes and others), which this stub lacks.
 */
public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;
	private ByteOrder order;

	public void Initialize2(String dir, String fileName, boolean readOnly, boolean littleEndian) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
		CurrentPosition = 0;
	}

	public long getSize() throws IOException {
		return file.length();
	}

	public int WriteBytes(byte[] buffer, int start, int length, long position) throws IOException {
		file.seek(position);
		file.write(buffer, start, length);
		CurrentPosition = position + length;
		return length;
	}

	public void WriteInt(int value, long position) throws IOException {
		WriteBytes(ByteBuffer.allocate(4).order(order).putInt(value).array(), 0, 4, position);
	}

	public void WriteShort(short value, long position) throws IOException {
		WriteBytes(ByteBuffer.allocate(2).order(order).putShort(value).array(), 0, 2, position);
	}

	public void Close() throws IOException {
		file.close();
	}
}
