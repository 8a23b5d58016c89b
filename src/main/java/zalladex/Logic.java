/*
 * A formula node that reports its truth value under the current variable settings.
 */
package zalladex;

interface Logic {
	public boolean eval();
}
