package source;

/**
 * The buffer-size check that a FileOptions binds to itself when it is built. It holds its options
 * only: nothing asks it to check a size.
 */
final class OptionsBinding {
	final FileOptions options;

	/**
	 * options is set once; the binding stays tied to the FileOptions it was built for.
	 */
	OptionsBinding(FileOptions options) {
		this.options = options;
	}
}
