package source;

import openoptions.OpenOptionSets;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class FileOptions extends OriginSource {
	public static final OpenOption[] DEFAULT_OPTIONS = OpenOptionSets.DEFAULT;

	public Charset charset;
	public Charset encoding;
	/**
	 * Every instance shares one array, so changing an element affects all FileOptions objects.
	 */
	public final OpenOption[] options = DEFAULT_OPTIONS;

	public FileOptions() {
		this.charset = Charset.defaultCharset();
		this.encoding = Charset.defaultCharset();
    new OptionsBinding(this);
	}

}
