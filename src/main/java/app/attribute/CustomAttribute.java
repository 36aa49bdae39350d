/*
 * Reads one custom attribute declared on an XML tag and stores it, with its type and typed value,
 * in a map supplied by the caller. parseAttributes walks the attributes the styleable resolves to
 * find a name and one value, then builds the entry through the three-argument constructor. Each
 * constructor calls setValue, which routes the boxed value into the typed field that matches
 * attributeType. The value object must therefore match the type: a DIMENSION_TYPE entry needs a
 * Float, and a COLOR_TYPE entry needs an Integer.
 */
package app.attribute;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import app.core.IntArrays;

public class CustomAttribute {
    public String attributeName; // name with its first letter upper-cased
    /**
     * Holds the value for both COLOR_TYPE and COLOR_DRAWABLE_TYPE.
     */
    public int mColorValue;
    public int mIntegerValue;
    /**
     * Holds the value for both FLOAT_TYPE and DIMENSION_TYPE.
     */
    public float mFloatValue;
    public String mStringValue;
    public boolean mBooleanValue;

    /**
     * One of the *_TYPE constants, from 1 to 7; it decides which field setValue writes.
     */
    public int attributeType;

    public CustomAttribute(String attributeName, int attributeType, Object value) {
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        setValue(value);
    }

    /**
     * When more than one value attribute is present, the one read last sets both value and type.
     * If the name or the value is missing, nothing is stored. An existing entry with the same name
     * is replaced.
     */
    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, CustomAttribute> mAttributesMap) {
        String attributeName = null;
        Object value = null;
        int type = 0;
        AttributeSet attrset = Xml.asAttributeSet(parser);
        TypedArray array = context.obtainStyledAttributes(attrset, R.styleable.CustomAttribute);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.CustomAttribute_attributeName) {
                attributeName = array.getString(attr);
                if (attributeName != null && attributeName.length() > 0) {
                    // Upper-cases only the first character, so "alpha" becomes "Alpha". An empty
                    // name is left as it is and can still be stored.
                    attributeName = Character.toUpperCase(attributeName.charAt(0)) + attributeName.substring(1);
                }
            } else if (attr == R.styleable.CustomAttribute_customBoolean) {
                value = array.getBoolean(attr, false);
                type = BOOLEAN_TYPE;
            } else if (attr == R.styleable.CustomAttribute_customColorValue) {
                type = COLOR_TYPE;
                value = array.getColor(attr, 0);
            } else if (attr == R.styleable.CustomAttribute_customColorDrawableValue) {
                type = COLOR_DRAWABLE_TYPE;
                value = array.getColor(attr, 0);
            } else if (attr == R.styleable.CustomAttribute_customPixelDimension) {
                // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so this stores
                // the same pixel float that getDimension gave.
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, array.getDimension(attr, 0), context.getResources().getDisplayMetrics());
                type = DIMENSION_TYPE;
            } else if (attr == R.styleable.CustomAttribute_customDimension) {
                value = array.getDimension(attr, 0);
                type = DIMENSION_TYPE;
            } else if (attr == R.styleable.CustomAttribute_customFloatValue) {
                type = FLOAT_TYPE;
                value = array.getFloat(attr, Float.NaN);
            } else if (attr == R.styleable.CustomAttribute_customIntegerValue) {
                value = array.getInteger(attr, -1);
                type = INT_TYPE;

            } else if (attr == R.styleable.CustomAttribute_customStringValue) {
                type = STRING_TYPE;
                value = array.getString(attr);
            }
        }
        if (attributeName != null && value != null) {
            mAttributesMap.put(attributeName, new CustomAttribute(attributeName, type, value));
        }
        // Releases the TypedArray for reuse, so the array must not be read after this line.
        array.recycle();
    }

    static final int INT_TYPE = 1;
    static final int FLOAT_TYPE = 2;
    static final int COLOR_TYPE = 3;
    static final int COLOR_DRAWABLE_TYPE = 4;
    static final int STRING_TYPE = 5;
    static final int BOOLEAN_TYPE = 6;
    static final int DIMENSION_TYPE = 7;


    /**
     * The cast throws ClassCastException if value does not match attributeType. A type outside 1–7
     * matches no case and leaves every field unchanged.
     */
    public void setValue(Object value) {
        // the stored type is one more than its ordinal
        switch (IntArrays.decrement(attributeType)) {
            case INT_TYPE - 1:
                mIntegerValue = (Integer) value;
                break;
            case FLOAT_TYPE - 1:
                mFloatValue = (Float) value;
                break;
            case COLOR_TYPE - 1:
            case COLOR_DRAWABLE_TYPE - 1:
                mColorValue = (Integer) value;
                break;
            case STRING_TYPE - 1:
                mStringValue = (String) value;
                break;
            case BOOLEAN_TYPE - 1:
                mBooleanValue = (Boolean) value;
                break;
            case DIMENSION_TYPE - 1:
                mFloatValue = (Float) value;
                break;
        }

    }


    /**
     * Copies the name and type of source but takes a new value, which must fit the copied type.
     */
    public CustomAttribute(CustomAttribute source, Object value) {
        attributeName = source.attributeName;
        attributeType = source.attributeType;
        setValue(value);
    }
}
