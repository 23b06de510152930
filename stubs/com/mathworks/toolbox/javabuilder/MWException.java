// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Thrown when the runtime cannot load a component or run one of its functions.
 */
public class MWException extends Exception
{
    /**
     * @param message what went wrong
     */
    public MWException(String message)
    {
        super(message);
    }
}
