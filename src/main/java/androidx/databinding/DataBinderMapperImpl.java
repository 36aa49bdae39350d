package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads under this name. It merges the library's
 * mapper and each module's own; modules are named by package, not linked, so one that is not in the build is
 * skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("cn.org.dalrifen.lib_base");
        addMapper("cn.org.dalrifen.lib_common");
        addMapper("cn.org.dalrifen.module_drug");
        addMapper("cn.org.dalrifen.module_formula");
        addMapper("cn.org.dalrifen.module_guide");
        addMapper("cn.org.dalrifen.module_h5");
        addMapper("cn.org.dalrifen.module_home");
        addMapper("cn.org.dalrifen.module_literature");
        addMapper("cn.org.dalrifen.module_login");
        addMapper("cn.org.dalrifen.module_mine");
        addMapper("cn.org.dalrifen.module_search");
        addMapper("cn.org.dalrifen.module_share");
        addMapper("cn.org.dalrifen.tool");
    }
}
