/*
 * Keeps a charset and open options for a source whose origin is set separately. It opens that
 * origin as a byte stream, or as a Reader decoded with charset.
 */
package source;

import org.apache.commons.io.file.PathUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.OpenOption;

/**
 * Builds a source from a path (setPath) and opens it with these options and charset.
 */
public class FileOptions extends OriginSource {
	public static final OpenOption[] DEFAULT_OPTIONS = PathUtils.EMPTY_OPEN_OPTION_ARRAY;

	public Charset charset;
	public Charset encoding;
	/**
	 * Always the shared empty array, so the origin is opened with no extra options.
	 */
	public final OpenOption[] options = DEFAULT_OPTIONS;

	public FileOptions() {
		this.charset = Charset.defaultCharset();
		this.encoding = Charset.defaultCharset();
		new OptionsBinding(this);
	}

	public InputStream getInputStream() throws IOException {
		// origin must be an OriginSource, such as one that setPath stores; otherwise this cast
		// throws ClassCastException.
		return ((OriginSource) this.origin).openInputStream(this.options);
	}

	public Reader getReader() throws IOException {
		return new InputStreamReader(getInputStream(), this.charset);
	}

}
