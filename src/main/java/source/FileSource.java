/*
 * An OriginSource whose kind sets how the origin is used. Kind 0 holds a File, kind 1 holds an
 * already open InputStream, and other kinds use the base class behaviour.
 */
package source;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class FileSource extends OriginSource {
	public final int kind;

	public FileSource(Object origin, int kind) {
		super(origin);
		this.kind = kind;
	}

	@Override
	public InputStream openInputStream(OpenOption... options) throws IOException {
		switch (kind) {
			case 1:
				// The same stream object is returned on every call; it is not reopened.
				return (InputStream) origin;
			default:
				return super.openInputStream(options);
		}
	}

	@Override
	public void setPath(String path) {
		// A kind-0 source holds the File itself, as getPath expects.
		if (kind == 0) origin = new File(path); else super.setPath(path);
	}

	@Override
	public Path getPath() {
		switch (kind) {
			case 0:
				return ((File) origin).toPath();
			default:
				return super.getPath();
		}
	}
}
