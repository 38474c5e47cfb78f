/*
 * Command-line entry that walks a template folder tree. Up to three arguments replace the source,
 * temp and output paths in that order. The root and then each subdirectory, recursively, go
 * through run, which extracts that folder's templates into a temp subfolder and writes the
 * precompile command for it. Temp and OutputPath are static state that run reads.
 */
import java.io.File;

public class TemplateParser {

	public static String Path = "/home/user/Documents/project/production/app-server/app-frontend/WebContent/tpl";
	public static String Temp = "/home/user/Documents/temp/handlebars";
	public static String OutputPath = "/home/user/Documents/project/production/app-server/app-frontend/WebContent/tpl/min/precompiled";
	public static void main(String[] args) throws Exception {
		
		if (args.length > 0){
			Path = args[0];
		}
		if (args.length > 1){
			Temp = args[1];
		}
		if (args.length > 2){
			OutputPath  = args[2];
		}
		
		
		
		Temp = Temp +  File.separatorChar +  System.currentTimeMillis();
	
		// run creates only the last directory level, so this timestamped parent must exist first.
		new File(Temp).mkdirs();
		run(Path);
		
		
		
		// read all children
		
		readFiles(new File(Path).listFiles());
		
	}

	public static void readFiles(File[] files) throws Exception {
		for (File file : files) {
			System.out.println(file);
			if (file.isDirectory()){
				System.out.println("Directory: " + file.getName());
				
				run(file.getAbsolutePath());
				// read all children
				
				File[] subFolders = file.listFiles();
				if (subFolders != null){
					readFiles(subFolders);	
				}
				
			}
		}
	}

	public static void run(String path) throws Exception {
		System.out.println("Running "+ path);
		String content = FileUtil.catAll(path);
		
		File tmpDirectory = new File(Temp + File.separatorChar+ new File(path).getName());
		tmpDirectory.mkdir();
		
		ScriptParser.parseScripts(tmpDirectory, OutputPath, content, path);
		
		Handlebars.compileHandlebars(tmpDirectory,OutputPath, new File(path).getName());
	}

}
