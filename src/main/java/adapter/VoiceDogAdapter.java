/*
 * Lists the VoiceModel entries passed at construction in item_voice_dog rows; each row shows only
 * the entry's soundName as its title.
 */
package adapter;

import fenlezo.com.oscwx.entity.VoiceModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qy.rishiji.R;

import java.util.List;

public class VoiceDogAdapter extends BaseQuickAdapter<VoiceModel, BaseViewHolder> {

    public VoiceDogAdapter(List<VoiceModel> list){
        super(R.layout.item_voice_dog,list);

    }
    @Override
    protected void convert(BaseViewHolder helper, VoiceModel item) {
        helper.setText(R.id.title,item.soundName);
    }
}
