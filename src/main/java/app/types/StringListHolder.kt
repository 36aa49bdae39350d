package app.types

import java.util.ArrayList

/** 以 ArrayList<String> 作为类型参数的具体子类。 */
class StringListHolder : rc.a_2<ArrayList<String>>()
