/*
 * Decompresses a zlib stream through InflatingStream with an InflateEngine and a 4096-byte buffer.
 * It checks the two-byte header before any data is returned, and feeds every decompressed byte
 * into a running checksum. checkTrailer compares that checksum with the four trailer bytes. The
 * header is read in the constructor when the flag is true, and otherwise on the first read.
 */
package app.text;

import java.io.IOException;
import java.io.InputStream;

public class ZlibInputStream extends InflatingStream
{
	public boolean headerRead = false;
	public RunningChecksum checksum = new RunningChecksum();


	public ZlibInputStream(InputStream stream, boolean autoClose) throws IOException {
		super(stream, new InflateEngine(), 4096);

		if(autoClose) {
			this.readHeader();
		}
	}


	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException
	{
		// The zlib header is parsed on the first read if it was not read yet
		if(!this.headerRead) {
			this.readHeader();
		}

		// End of stream returns -1, so the checksum is updated only for a positive count.
		int bytesRead = super.read(buffer, offset, length);
		if(bytesRead > 0) {
			this.checksum.update(buffer, offset, bytesRead);
		}
		return bytesRead;
	}

	public void readHeader() throws IOException
	{
		int cmf = this.source.read();
		if (cmf == -1)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(0,
					27,
					20));
		}

		int flg = this.source.read();
		if (flg == -1)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(27,
					27,
					31));
		}

		// Compression method must be deflate
		if ((cmf & 0x0f) != 8)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(54,
					67,
					9));
		}

		// The high nibble of CMF must not exceed 7.
		if (cmf > 127)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(121,
					29,
					18));
		}

		// Preset dictionaries are not supported
		if ((flg & 0x20) == 0x20)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(150,
					31,
					107));
		}

		// Header check: CMF and FLG together must be a multiple of 31
		if (((cmf << 8) + flg) % 31 != 0)
		{
			throw new IOException(TripleFormatter.formatTripleChecked(181,
					26,
					65));
		}

		// Counts the two header bytes as consumed. headerRead stops later reads from parsing them
		// again.
		this.consumed += 2L;
		this.headerRead = true;
	}


	@Override
	public void checkTrailer() throws IOException
	{
			// Four trailer bytes, compared one by one with the computed checksum; the first
			// mismatch throws CodecException with code 127.
			byte[] checksum = this.readBytes(4);
			byte[] myChecksum = this.checksum.checksumBytes();

			for (int i = 0; i < checksum.length; ++i)
			{
				if (checksum[i] != myChecksum[i])
				{
					throw new CodecException(127, TripleFormatter.formatTripleChecked(207,
							35,
							31));
				}
			}
	}
	
	

}
