/*
 * Writes a UTF-8 file to a temporary folder and checks that FileSource opens a stream on it and
 * FileOptions builds a reader from a charset and a path. It also checks that a FileSource wrapping
 * a ready stream hands back that same stream, and that setPath replaces the file it points at.
 */
package source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileAndPathSourcesOpenTheirContent() throws Exception {
        File file = folder.newFile("map.txt");
        // The é in the text takes two bytes in UTF-8, so reading with any other charset would not
        // give back the same text.
        Files.write(file.toPath(), "héros".getBytes(StandardCharsets.UTF_8));

        try (InputStream in = new FileSource(file, 0).openInputStream(StandardOpenOption.READ)) {
            assertEquals("héros", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        InputStream given = new ByteArrayInputStream(new byte[0]);
        assertSame(given, new FileSource(given, 1).openInputStream());
        FileSource moved = new FileSource(folder.newFile("old.txt"), 0);
        moved.setPath(file.getPath());
        assertEquals(file.toPath(), moved.getPath());

        FileOptions options = new FileOptions();
        options.charset = StandardCharsets.UTF_8;
        options.setPath(file.getPath());
        try (BufferedReader reader = new BufferedReader(options.getReader())) {
            assertEquals("héros", reader.readLine());
        }
    }
}
