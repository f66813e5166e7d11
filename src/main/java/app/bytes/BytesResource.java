/*
 * Wraps a byte array as a c_2 resource: the constructor keeps whatever k_2.d returns for the given
 * array, and get and r expose that stored array and its length.
 */
package app.bytes;

import K3.k_2;

import r3.c_2;

public class BytesResource implements c_2
{
    public BytesResource( final byte[] bytes )
    {
        this.data = k_2.d( bytes );
    }
    
    private final byte[] data;
    
    @Override
    public byte[] get() { return data; }
    @Override public void b() {}
    
    @Override public Class c() { return byte[].class; }
    @Override public int r() { return data.length; }
}
