/*
 * Runs TemplateParser.main on a three-level template tree. It checks three outputs: scripts with
 * an id go to files under TemplateParser.Temp, other markup goes to one HTML file per folder, and
 * handlebars.sh gets one line per folder. Each folder is named by its last path segment, so
 * sub/deep becomes deep.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TemplateParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File src, temp, out;

	@Before
	public void setUp() throws Exception {
		src = folder.newFolder("tpl");
		new File(src, "sub/deep").mkdirs();
		write(new File(src, "a.html"), "<style>.x{}</style><script id=\"rootT\">{{a}}</script><script>skip</script><div>root</div>");
		write(new File(src, "sub/b.html"), "<p>sub</p><script id=\"subT\">{{b}}</script>");
		write(new File(src, "sub/deep/c.html"), "<script id=\"deepT\">{{c}}</script><p>deep</p>");
		// Not there yet: the run makes it.
		temp = new File(folder.getRoot(), "temp/base");
		out = folder.newFolder("out");
		// Every test starts from one finished run on fresh temporary folders.
		run();
	}

	void run() throws Exception {
		TemplateParser.main(new String[] {src.getPath(), temp.getPath(), out.getPath()});
	}

	static void write(File file, String text) throws Exception {
		PrintWriter writer = new PrintWriter(file);
		writer.print(text);
		writer.close();
	}

	static String read(File file) throws Exception {
		// Trimming drops trailing newlines, so asserts ignore how the parser ends its files.
		return new String(Files.readAllBytes(file.toPath())).trim();
	}

	@Test
	public void scriptsWithAnIdLandInTheTempFolderOfTheirFolder() throws Exception {
		assertEquals("{{a}}", read(new File(TemplateParser.Temp, "tpl/rootT.handlebars")));
		assertEquals("{{b}}", read(new File(TemplateParser.Temp, "sub/subT.handlebars")));
		assertEquals("{{c}}", read(new File(TemplateParser.Temp, "deep/deepT.handlebars")));
		// Only rootT is written here, so the script without an id produces no file.
		assertEquals(1, new File(TemplateParser.Temp, "tpl").list().length);
	}

	@Test
	public void otherElementsLandInTheHtmlOfTheirFolderBodyFirst() throws Exception {
		// The body markup comes before the style, with the two joined by a newline.
		String root = "<div>root</div>\n<style>.x{}</style>";
		assertEquals(root, read(new File(out, "tpl.html")));
		assertEquals("<p>sub</p>", read(new File(out, "sub.html")));
		assertEquals("<p>deep</p>", read(new File(out, "deep.html")));
		// A second run gives the same tpl.html, so the HTML output is overwritten rather than
		// appended.
		run();
		assertEquals(root, read(new File(out, "tpl.html")));
	}

	@Test
	public void shellScriptHasOneLinePerFolderInRunOrder() throws Exception {
		String expected = "";
		for (String name : new String[] {"tpl", "sub", "deep"}) {
			// Each line uses the absolute temp path but the output path as given, and the lines
			// follow the order tpl, sub, deep.
			expected += "handlebars '" + new File(TemplateParser.Temp, name).getAbsolutePath() + "' > '" + out.getPath() + File.separatorChar + name + ".js'\n";
		}
		assertEquals(expected, new String(Files.readAllBytes(new File(TemplateParser.Temp, "handlebars.sh").toPath())));
	}
}
