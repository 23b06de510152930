package telrinia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The Zdt6KktDirectRemote class is similar to the Zdt6KktDirect class
 * except that it has lifecycle methods that are appropriate for use in
 * pooling and remoting scenarios.
 */
public interface Zdt6KktDirectRemote
    extends Poolable
{
    /**
     * Provides a single output, 1-input Objectbased interface to the kkt_error_single_generation_direct MATLAB function.
     *
     * @param nargout the number of outputs to return
     * @param rhs    1x1 array of MATLAB objects for nargin input
     * @return Array of length nargout containing the function outputs. Outputs are
     * returned as Object types. Each output may be cast to its actual type in MATLAB. 
     * @exception RemoteException An error has occurred during the function call.
     */
    Object[] kkt_error_single_generation_direct(int nargout, Object... rhs) throws RemoteException;

    /**
     * Frees native resources associated with this object
     */
    void dispose() throws RemoteException;
}
