/*
 * Gathers the text of one folder's template files and appends shell lines to handlebars.sh in
 * TemplateParser.Temp.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Arrays;

public class FileUtil {
	public static String catAll(String path) throws Exception {
		// Only the files directly in the folder, in name order; readFiles runs each subfolder on
		// its own.
		File[] files = new File(path).listFiles();
		// If path is not a directory, listFiles gives null and this sort throws
		// NullPointerException.
		Arrays.sort(files);
		StringBuilder content = new StringBuilder();
		for (File file : files) {
			if (file.isFile()){
				// Uses the platform charset and adds no separator, so neighbouring files' texts
				// run together.
				content.append(new String(Files.readAllBytes(file.toPath())));
			}
		}
		return content.toString();
	}

	public static void writeFile(String content) throws Exception {
		// Appends to this run's script, so it holds one precompile line per folder.
		PrintWriter out = new PrintWriter(new FileOutputStream(new File(TemplateParser.Temp, "handlebars.sh"), true));
		out.print(content);
		out.close();
	}
}
