/*
 * Base source wrapping an origin object. openInputStream opens the Path that getPath returns;
 * subclasses supply getPath, and the base version throws. mode records which constructor ran, 0
 * with an origin and 1 without, and selects the toString form.
 */
package source;

import org.apache.commons.io.build.AbstractSupplier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.Objects;

public abstract class OriginSource extends AbstractSupplier {
	public final int mode;
	public Object origin;

	public OriginSource() {
		super();
		this.mode = 1;
	}

	public OriginSource(Object origin) {
		super();
		this.mode = 0;
		// A null origin fails here with a NullPointerException whose message is "origin".
		Objects.requireNonNull(origin, "origin");
		this.origin = origin;
	}

	@Override
	public Object get() {
		return this.origin;
	}

	public InputStream openInputStream(OpenOption... options) throws IOException {
		return Files.newInputStream(this.getPath(), options);
	}

	public Path getPath() {
		// openInputStream also reaches this unless a subclass overrides getPath. With no origin
		// set, origin.getClass() throws NullPointerException first.
		String message = String.format("%s#getPath() for %s origin %s", getClass().getSimpleName(), this.origin.getClass().getSimpleName(), this.origin);
		throw new UnsupportedOperationException(message);
	}

	public void setPath(String path) {
		// The base setPath wraps the path in a kind-0 FileSource, so origin becomes a source and
		// not a File.
		this.origin = new FileSource(new File(path), 0);
	}

	@Override
	public String toString() {
		String text;
		switch (this.mode) {
			case 0:
				// For example, a FileSource holding the File /tmp/a prints as
				// "FileSource[/tmp/a]".
				text = getClass().getSimpleName() + "[" + this.origin.toString() + "]";
				break;

			default:
				text = super.toString();
		}

		return text;
	}
}
