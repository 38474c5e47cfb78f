/*
 * Splits an HTML page with Jsoup, visiting the direct children of the body and then the head.
 * Scripts with an id become <id>.handlebars files in the temp directory; every other element is
 * appended to one <name>.html file under the output path.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ScriptParser {
	public static String parseScripts(File tmpDirectory, String outputPath, String content, String path) throws Exception {

		String modalPath = outputPath + "/" + new File(path).getName() + ".html";
		// Cleared first because writeDiv only appends, so a rerun would otherwise duplicate the
		// markup.
		new File(modalPath).delete();
		Document doc = Jsoup.parse(content);
		iterate(tmpDirectory, doc.body(), modalPath);
		iterate(tmpDirectory, doc.head(), modalPath);



		return null;
	}

	public static void iterate(File tmpDirectory, Element parent, String modalPath) throws Exception {
		for (Element element : parent.children()) {
			System.out.println(element.nodeName() + " " + element.id());
			if (element.nodeName().equalsIgnoreCase("script")) {
				writeScript(tmpDirectory, element);
			
			} else {
			
				writeDiv(modalPath, element);
			}
		}

	}

	public static void writeDiv(String outputPath ,Element element) throws Exception {
		PrintWriter out = new PrintWriter(new FileOutputStream(new File(outputPath),true ));
		out.println(element);
		out.close();
	}

	public static void writeScript(File tmpDirectory, Element element) throws Exception {
		// Without an id there is no file name, so the script is skipped.
		if (element.id() != null && !element.id().isEmpty()){
			PrintWriter out = new PrintWriter(tmpDirectory.getAbsolutePath()+"/"+element.id()+ ".handlebars");
			out.println(element.data());
			out.close();
		}else{
			System.out.println("Skipping ");
		}
	}
}
