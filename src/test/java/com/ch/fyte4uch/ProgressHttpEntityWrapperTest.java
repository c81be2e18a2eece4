/*
 * Plain JUnit tests of ProgressHttpEntityWrapper. They use a 2048-byte entity that writes in four
 * 512-byte chunks, and a shared callback that collects each reported value. One test checks that
 * bytes pass through unchanged and that every write is reported. The other checks that an existing
 * ProgressFilterOutputStream is written to directly.
 */
package com.ch.fyte4uch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.ByteArrayEntity;
import org.junit.Test;

public class ProgressHttpEntityWrapperTest {

	private final byte[] data = new byte[2048];
	private final List<Float> reported = new ArrayList<Float>();
	private final ProgressHttpEntityWrapper.ProgressCallback callback = new ProgressHttpEntityWrapper.ProgressCallback() {
		public void progress(float progress) { reported.add(progress); }
	};

	/** Writes its content in four chunks of 512 bytes. */
	private final ByteArrayEntity entity = new ByteArrayEntity(data) {
		@Override
		public void writeTo(OutputStream out) throws IOException {
			// Each chunk is 512 of 2048 bytes, which is 25 percent, so the reports step 25.0,
			// 50.0, 75.0, 100.0.
			for (int off = 0; off < data.length; off += 512) out.write(data, off, 512);
		}
	};

	@Test
	public void everyByteArrivesAndEachWriteIsReported() throws IOException {
		// A nonzero final byte lets the array comparison catch a short or misplaced last chunk.
		data[2047] = 7;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ProgressHttpEntityWrapper(entity, callback).writeTo(out);
		assertArrayEquals(data, out.toByteArray());
		assertEquals("[25.0, 50.0, 75.0, 100.0]", reported.toString());
	}

	@Test
	public void aProgressStreamGivenIsNotWrappedAgain() throws IOException {
		List<Float> outer = new ArrayList<Float>();
		ProgressHttpEntityWrapper.ProgressFilterOutputStream out = new ProgressHttpEntityWrapper.ProgressFilterOutputStream(
				new ByteArrayOutputStream(), callback, data.length);
		// outer::add must receive nothing. The given stream's own callback still reports all four
		// steps, so the wrapper wrote into that stream rather than wrapping it again.
		new ProgressHttpEntityWrapper(entity, outer::add).writeTo(out);
		assertEquals("[]", outer.toString());
		assertEquals("[25.0, 50.0, 75.0, 100.0]", reported.toString());
	}
}
