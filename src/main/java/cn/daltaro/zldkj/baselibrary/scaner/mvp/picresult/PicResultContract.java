package cn.daltaro.zldkj.baselibrary.scaner.mvp.picresult;

import contract.ExportView;
import view.AbstractMessage;

/**
 * Neither role declares anything beyond its base interface.
 */
public interface PicResultContract {
    interface View extends AbstractMessage {

    }

    interface Presenter extends ExportView<View> {
    }
}
