/*
 * Wraps a mutable boolean as a Logic leaf whose eval returns it; toString prints it as, say,
 * x3<1>.
 */
package zalladex;

class Variable implements Logic{

  static int next_id = 0;
  /**
   * Read before the constructor increments next_id, so ids follow creation order.
   */
  private int id = Variable.next_id;
  public boolean value;

  /* CONSTRUCTION */
  public Variable(boolean value){
    this.value = value;
    Variable.next_id++;
  }

  public boolean eval(){
    return this.value;
  }

  public String toString(){
    String expr_str = "x"+this.id+"<";
    expr_str += this.value ? "1" : "0";
    expr_str += ">";
    return expr_str;
  }
  
}
