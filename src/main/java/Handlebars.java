import java.io.File;

public class Handlebars {
	public static String Handlebars = "handlebars";
	public static void compileHandlebars(File tmpDirectory, String outputPath , String name) throws Exception {
		String input = tmpDirectory.getAbsolutePath();

		/*
		 * Build the handlebars precompile command for the templates
		 * */
		String output = outputPath + File.separatorChar + name + ".js";
		System.out.println(output);
		System.out.println(input);
		// Builds one shell redirect line, for example "handlebars '/tmp/1/tpl' > 'out/tpl.js'", ending
		// in a newline; the paths are single-quoted so spaces and other shell characters stay literal.
		String outputString = Handlebars+ " '" + input.replace("'", "'\\''") + "' > '" + output.replace("'", "'\\''") + "'\n";
		FileUtil.writeFile(outputString);

	}

}
