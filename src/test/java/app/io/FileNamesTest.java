/*
 * Checks that nameWithoutExtension cuts only at the last dot, so "report.2024.pdf" gives
 * "report.2024", and a name without a dot comes back whole.
 */
package app.io;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileNamesTest {

    @Test
    public void theNameWithoutExtensionIsWhatComesBeforeTheLastDot() {
        assertEquals("report.2024", FileNames.nameWithoutExtension(new File("/tmp/report.2024.pdf")));
        assertEquals("README", FileNames.nameWithoutExtension(new File("README")));
    }
}
