/*
 * Decorates an HTTP entity so that writing its body reports upload progress. writeTo hands the
 * wrapped entity a counting stream. After every write, that stream passes the callback the
 * percentage of getContentLength() written so far.
 */
package com.ch.fyte4uch;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class ProgressHttpEntityWrapper extends HttpEntityWrapper {

	public interface ProgressCallback {
		public void progress(float progress);
	}

	private final ProgressCallback progressCallback;

	public ProgressHttpEntityWrapper(final HttpEntity entity, final ProgressCallback progressCallback) {
		super(entity);
		this.progressCallback = progressCallback;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		// A stream that is already counting is reused rather than wrapped again, so bytes are not
		// counted or reported twice.
		wrappedEntity.writeTo(out instanceof ProgressFilterOutputStream ? out : new ProgressFilterOutputStream(out,
				progressCallback, getContentLength()));
	}

	static class ProgressFilterOutputStream extends FilterOutputStream {

		private final ProgressCallback progressCallback;
		private long transferred; 
		private long totalBytes;

		ProgressFilterOutputStream(final OutputStream out, final ProgressCallback progressCallback, long totalBytes) {
			super(out);
			this.progressCallback = progressCallback;
			this.transferred = 0;
			this.totalBytes = totalBytes;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			transferred += len;
			progressCallback.progress(getCurrentProgress());
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			transferred++;
			progressCallback.progress(getCurrentProgress());
		}
 
		private float getCurrentProgress() {
			// Gives a percentage in the 0 to 100 range: 50 of 200 bytes gives 50 / 200 * 100 =
			// 25.0. The float cast keeps the division from truncating to zero.
			return (float) transferred / totalBytes * 100;
		}
	}
}
