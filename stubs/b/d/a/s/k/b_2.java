// Stand-in for the image loader's transition handed with a loaded resource (none is used here).
package b.d.a.s.k;

/**
 * Declares no methods, unlike the library's transition interface.
 */
public interface b_2 {
}
