// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Functions packed as resources beside a class, in its package.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param componentClass the class whose package holds the functions' .m files
     */
    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    /**
     * Copies function.m from the class's package into the extract location.
     */
    @Override
    public String getFunctionFolder(String function, MWCtfExtractLocation location)
        throws MWException
    {
        File folder = new File(location.fPath);
        try (InputStream in = fClass.getResourceAsStream(function + ".m")) {
            if (in == null) {
                throw new MWException(function + ".m is not beside " + fClass.getName());
            }
            folder.mkdirs();
            Files.copy(in, new File(folder, function + ".m").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return folder.getPath();
    }
}
