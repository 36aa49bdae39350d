package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads under this name. It merges the library's
 * mapper and each module's own; modules are named, not linked, so one that is not in the build is
 * skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("cn.org.dalrifen.lib_base.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.lib_common.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_drug.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_formula.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_guide.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_h5.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_home.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_literature.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_login.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_mine.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_search.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.module_share.DataBinderMapperImpl");
        addMapper("cn.org.dalrifen.tool.DataBinderMapperImpl");
    }
}
