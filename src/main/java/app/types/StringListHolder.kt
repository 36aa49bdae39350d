package app.types

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/** 以 ArrayList<String> 作为类型参数的具体子类。 */
class StringListHolder : TypeToken<ArrayList<String>>()
