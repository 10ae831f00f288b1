/*
 * Holds an in-memory catalogue of articles, each bundling an image address, a short title, a
 * longer text, an audio address and a relative text-file path. Three static factories each build a
 * fresh list from hard-coded literals. getData yields nine cat-breed entries and getData2 yields
 * thirteen dog-breed entries, both with paths under a1/. getData3 yields ten entries about
 * national peoples with paths under b2/. No state is shared between calls, so every caller gets an
 * independent list it may change freely, and getItemType gives every instance the same type value.
 */
package fenlezo.com.oscwx.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and mutable with no accessors, so any holder can reassign them. All five are
 * Strings, which lets default Java serialization write an instance without extra handling.
 */
public class ArticleModel implements Serializable {
    /**
     * Remote image address for the entry, stored exactly as passed in.
     */
    public String img;
    public String title;
    /**
     * Longer descriptive text, as opposed to the short name held in title.
     */
    public String title2;
    /**
     * Audio resource address; most entries in the factories below point at an .mp3 file.
     */
    public String url;
    /**
     * Relative path of the entry's text file, such as a1/t3.txt. The base directory it resolves
     * against is decided by whoever reads it.
     */
    public String filePath;

    /**
     * Copies each argument into the matching field without validation, so null or empty values are
     * kept as they are. Argument order matters: all five parameters are Strings, so the compiler
     * cannot catch a swap of, say, url and filePath.
     */
    public ArticleModel(String img, String title, String title2, String url, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.url = url;
        this.filePath = filePath;
    }


    /**
     * Allocates a new ArrayList on every call and fills it in the order of the add calls, so list
     * position follows declaration order; for example, index 0 is the entry whose file is
     * a1/t3.txt. File numbers here are not sequential (t3, t4, t8, t14, ...), so a position cannot
     * be turned into a filePath.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        // Arguments follow the constructor's positional order: img, title, title2, url, filePath.
        list.add(new ArticleModel("https://pics1.baidu.com/feed/4034970a304e251f9e9217b4c3d64b1d7e3e53eb.jpeg?token=1f8003ea0d1ddf91ac3ddf242390ff90", "美短猫", "美短起司猫真是太可爱了，养的主人都说好，“美短猫”——可爱活泼的反派角色，养了爱不释手！", "https://img.tukuppt.com/newpreview_music/09/00/02/5c88f57a7d3f398658.mp3", "a1/t3.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/3812b31bb051f819528ab505e8e4c8e72f73e7a9.jpeg?token=df4a0742866e8d271f6a1df5d24d9e15", "布偶猫", "在饲养布偶猫的时候，主人得注意猫咪的情况，因为若你家布偶猫身体发出这6个信号，暗示它“生病”了。", "https://img.tukuppt.com/newpreview_music/08/98/45/5c88955c45b5d96237.mp3", "a1/t4.txt"));
        list.add(new ArticleModel("https://pics0.baidu.com/feed/ac6eddc451da81cb9e72862fd5bcab1c0b2431a4.jpeg?token=694d6f01e138da025fa593926e050352", "英短猫", "虽然可爱的猫咪有很多种，但是英短猫的可爱之处是它拥有呆萌的脑袋，圆润的脸蛋，让人看了爱不释手，摸起来的手感，撸猫手感满分！", "https://img.tukuppt.com/newpreview_music/08/98/52/5c889c6a7ac5699013.mp3", "a1/t8.txt"));
        list.add(new ArticleModel("https://pics3.baidu.com/feed/0823dd54564e9258416a61a09892ef52ccbf4e38.jpeg?token=ae68f6d2fa631f6dee1477b030f3cccc", "狸花猫", "为什么现在越来越多人养狸花猫？其实是有原因的，因为狸花猫的优点真的很多，不少网友表示，自从养了狸花猫，就不想再养其他猫，不会再换猫了。", "https://img.tukuppt.com/newpreview_music/00/07/63/5d0c7a09b7e8928090.mp3", "a1/t14.txt"));
        list.add(new ArticleModel("https://pics4.baidu.com/feed/aa18972bd40735fa181fcf938d8d12b90e240817.jpeg?token=17fd101fbe073bcb9bf9e83f3e934d34", "无毛猫", "无毛猫在猫界是很特别的猫咪，爱的人非常爱，不爱的人觉得很难看。", "https://img.tukuppt.com/newpreview_music/00/04/97/5c9066901b21624052.mp3", "a1/t15.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/0ff41bd5ad6eddc40f2693bb69aba1f753663322.jpeg?token=596692a13d253cde95a16d990e636c0d", "奶牛猫", "奶牛猫长相讨喜，性格好，不矫情，好养活，是很多人喜欢的猫咪。但在饲养奶牛猫的过程中，如果发现它这些怪异行为的话，宠主千万不要忽视了，这是有事情告诉你，它在给你发信号。", "https:", "a1/t16.txt"));
        list.add(new ArticleModel("https://pics1.baidu.com/feed/dbb44aed2e738bd45cd0bba8506572df257ff9ab.jpeg?token=90ea064f5afe8ecaff6570899a79312d", "黄狸猫", "黄狸猫作为中华神猫的一种，不仅能抓老鼠，而且体质好，不挑食，但黄狸猫明明这么优秀，为何养的人却这么少呢？那大概是下面这些原因了！", "https://img.tukuppt.com/newpreview_music/09/00/05/5c88f8fa9a0ec5552.mp3", "a1/t20.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/2934349b033b5bb5cc3a1a4d65ac3a30b700bc18.jpeg?token=16265f5034eabba6490860f18fd2c7bb", "苏格兰折耳猫", "苏格兰折耳猫有着圆圆的脑袋，又大又亮的圆眼睛，折叠的耳朵紧紧地向前扣着头部，看上去非常甜美、可爱，是很多人喜欢的猫咪。", "https://img.tukuppt.com/newpreview_music/09/00/10/5c88fdb1867ad57803.mp3", "a1/t21.txt"));
        list.add(new ArticleModel("https://pics4.baidu.com/feed/f11f3a292df5e0fe1b7730286fb463a25fdf728e.jpeg?token=3585515349942fb13867e30e716f0b5b", "银渐层", "银渐层“掏心掏肺爱你”的六大表现，说明没白养它！", "https://img.tukuppt.com/newpreview_music/09/00/85/5c8956b90076d66887.mp3", "a1/t22.txt"));

        // The caller receives ownership of this list; a later call builds a separate one, so edits
        // to one result never show up in another.
        return list;
    }

    /**
     * Follows the same pattern as getData for thirteen further entries, also under a1/. Its file
     * numbers (t5, t6, t7, t1, t17, ...) interleave with those of getData, and together the two
     * lists use t1 through t22 exactly once each. A new entry in either list must therefore take a
     * number unused by both.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("https://pics2.baidu.com/feed/a6efce1b9d16fdfa4cc1259bfa3f045e95ee7b55.jpeg?token=aa665930edca70f6185f41aa651235d5", "比熊犬", "一般来说，比熊犬作为家里的团宠，那就是相当于是家里的老大呢，谁都会替它撑腰，后台强硬得很。", "https://img.tukuppt.com/newpreview_music/09/00/04/5c88f6a71003f47923.mp3", "a1/t5.txt"));
        list.add(new ArticleModel("https://pics6.baidu.com/feed/8ad4b31c8701a18b42bf2a825cd487022a38fea9.jpeg?token=bde29866dbfb920f65f6b38bfde90bef", "德牧", "德牧外表严肃，身材高大威猛，长得像狼狗，非常具有震慑力。养一只德牧，坏人都不敢靠近，让主人有满满的安全感，这个养德牧的好处，只有养过的人才知道。", "https://img.tukuppt.com/newpreview_music/00/14/74/5e5f442b8815989319.mp3", "a1/t6.txt"));
        list.add(new ArticleModel("https://pics6.baidu.com/feed/ac4bd11373f08202bdf7a2ecc84884e7aa641b3d.jpeg?token=644b6bf221b64abcd3a9fd061567dd09", "泰迪", "泰迪犬是很热门的狗品种，饲养的人很多，但是近年来，弃养泰迪犬的人也越来越多了。", "https://img.tukuppt.com/newpreview_music/09/00/01/5c88f449959af7928.mp3", "a1/t7.txt"));
        list.add(new ArticleModel("https://pics0.baidu.com/feed/a8014c086e061d955646a8c4b5c246db63d9ca8f.jpeg?token=d51580e204c7fb0b6986db003861ef76", "柯基犬", "柯基犬四肢短小、屁股大，走起路来非常可爱，因为萌萌的小短腿和性感的大屁股", "https://img.tukuppt.com/newpreview_music/09/04/08/5c8b03a6ac4b496337.mp3", "a1/t1.txt"));
        list.add(new ArticleModel("https://pics2.baidu.com/feed/1f178a82b9014a9066dc39e670296818b21bee70.jpeg?token=dab946136f46a6d01c0ecbf46e71e669", "博美犬", "之前博美犬有一个造型很流行，名字叫“俊介”，相信很多人都有见过，因为这个造型的博美犬，十分可爱，自然受到了不少人的追捧，所以吸引了不少人饲养。", "https://img.tukuppt.com/newpreview_music/09/04/08/5c8b03a7db4b163872.mp3", "a1/t17.txt"));
        list.add(new ArticleModel("https://pics4.baidu.com/feed/d788d43f8794a4c2a37e22c9bd6d4bdfac6e3913.jpeg?token=ffbf53dae0a5c5ef271582b454bc53b5", "拉布拉多犬", "春季，饲养拉布拉多犬“6不做”，养狗人必看！", "https://img.tukuppt.com/newpreview_music/08/98/47/5c8897b29562f80055.mp3", "a1/t18.txt"));
        list.add(new ArticleModel("https://pics7.baidu.com/feed/9358d109b3de9c8272228024031ec90018d8437b.jpeg?token=daf781a62bd9477d30f8a9e7c8765acf", "卡斯罗", "对于卡斯罗，相信大家的了解不多，虽然它们是属于一种猛犬，给人很凶恶的感觉，但是养一只卡斯罗真的会上瘾，这七个优点让人着迷！", "https://img.tukuppt.com/newpreview_music/09/04/09/5c8b03aa00a9c60012.mp3", "a1/t19.txt"));
        list.add(new ArticleModel("https://pics4.baidu.com/feed/d01373f082025aaf0f8abbd827aed26e034f1a33.jpeg?token=7f88cd776b1dd5a9eb736310f2e339cd", "牧羊犬", "边境牧羊犬，早期作为一种帮助人类放牧的犬类。科学家研究得知，边牧的智商能达到一个6~8岁小孩的智商，最高可以达到10岁，被誉为世界上最聪明的狗狗，远超于公认的土狗和德国牧羊犬。", "https://img.tukuppt.com/newpreview_music/08/98/45/5c88943915bf650272.mp3", "a1/t9.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/562c11dfa9ec8a13f636a43ba14fe885a1ecc090.jpeg?token=a0163f6d083babd35c75377988d639c1", "柴犬", "相信大家在网络上看到柴犬表情包风波吧！超级可爱的，所以如果你想养狗，建议养一只柴犬，有趣的灵魂，很难不爱！", "https://img.tukuppt.com/newpreview_music/09/00/44/5c8926b3020bb64975.mp3", "a1/t10.txt"));
        list.add(new ArticleModel("https://pics4.baidu.com/feed/1ad5ad6eddc451da7cad41505a05256cd1163231.jpeg?token=67bb766d8ae68eefb0e67a67eafd4feb", "金毛犬", "金毛犬是很受欢迎的狗狗，它们热情开朗，性格温顺聪明，养的人也很多。", "https://img.tukuppt.com/newpreview_music/08/98/64/5c88aa7b0ab9d41709.mp3", "a1/t11.txt"));
        list.add(new ArticleModel("https://pics3.baidu.com/feed/4afbfbedab64034f0ca3f140aa000f3b0b551d52.jpeg?token=f410c64265bac4b99f2a25d7a4e211e8", "罗威纳犬", "罗威纳犬对主人忠诚不二，而且听从主人的命令，在守护自己的家园的时候，警惕性强，不允许外人靠近，如果你有危险，可能它会马上冲到你面前保护你，这样忠诚的狗狗，你爱上了吗?", "https://img.tukuppt.com/newpreview_music/08/98/46/5c8896875b84397998.mp3", "a1/t12.txt"));
        list.add(new ArticleModel("https://pics5.baidu.com/feed/472309f7905298228589afebf8af0ec10b46d4d4.jpeg?token=c7551bca561a5306795018d2fddf837c", "贵宾犬", "贵宾犬是很受欢迎的狗品种，养的人很多，如果想要饲养贵宾犬，可以先了解一下它的基本价格。", "https://img.tukuppt.com/newpreview_music/09/00/15/5c89038b712c355975.mp3", "a1/t13.txt"));
        list.add(new ArticleModel("https://pics0.baidu.com/feed/a9d3fd1f4134970a3338684a4ae157c2a6865dc5.jpeg?token=730425f803a6bf4cfe1094904c56ff3a", "法斗犬", "养一只“呆萌可爱”的法斗犬，优点多，很难不爱吧！", "https://img.tukuppt.com/newpreview_music/09/04/08/5c8b03a7b130976302.mp3", "a1/t2.txt"));

        return list;
    }

    /**
     * Builds ten entries whose paths run in order from b2/t1.txt to b2/t10.txt, so list index i
     * maps to file t(i+1); index 3, for example, is b2/t4.txt. Inserting an entry in the middle
     * would break that correspondence for every later item.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> list = new ArrayList<>();
        // Each add call here spreads its arguments across several lines; the leading comma before
        // the url argument still keeps the same five-argument order.
        list.add(new ArticleModel("https://pic.530311.com/baike/llbhuaend2t.png.jpg",
                "英格兰人",
                "英格兰人（英语：English people，古英语：Anglecynn），又称英吉利人，是英国的主体民族，一般所说的英国人即英格兰人，使用英语，属印欧语系日耳曼语族，多信基督新教分支中的英国国教，极少数信仰天主教，主要分布在英格兰和威尔士，少数分布在苏格兰、北爱尔兰、美国、加拿大、澳大利亚、新西兰和南非。属欧罗巴人种，大多为大西洋波罗的海类型。他们在超过千年前被古英语称作“Anglecynn”时已有高度的身份认同。从种族角度来看，英格兰人被认为是盎格鲁-撒克逊人的后裔。"
                , "https://img.tukuppt.com/newpreview_music/08/98/80/5c88bd3d58ae088147.mp3", "b2/t1.txt"));

        list.add(new ArticleModel("https://www.81.cn/jmbl/attachement/jpg/site351/20170921/15ea8e4906677664426308.jpg",
                "法兰西人",
                "法兰西人，法国的主体民族。语言属印欧语系罗曼语族，文字用拉丁字母。另有部分居住在美国、意大利、比利时及加拿大等国。属白色人种，主要有3种类型：南部大多为地中海类型，中部大多为阿尔卑斯山脉类型，北部大多为大西洋波罗的海型。使用法语，属印欧语系罗曼语族，有用拉丁字母拼写的文字，大部分人信仰天主教，少数信新教。"
                , "http://sound2.yywz123.com//fr/tingli/fyqwtl/zorro/6.mp3", "b2/t2.txt"));

        list.add(new ArticleModel("https://pic.rmb.bdstatic.com/bjh/news/d82a620ea48df977f151b2c23fb142d2.jpeg",
                "日本人",
                "日本人，一般指拥有日本国籍的人或有和族血统的人。其主要由大和族组成，在日本北海道亦有阿伊努族人居住。日本人通用日语，假名和汉字是日本的通行文字。日本人在古代隋唐时期深受我国汉唐文化的熏陶，不管在朝廷制度、礼仪，还是服饰、茶道等各方面都有着浓厚的华夏元素。"
                , "http://sound.yywz123.com/jp/tingli/xwykldj/16.mp3", "b2/t3.txt"));

        list.add(new ArticleModel("https://n.sinaimg.cn/translate/181/w1080h701/20180708/KLjY-hezpzwt3309323.jpg",
                "韩国人",
                "韩国人（韩国语：한국인） [1]  ，指韩国（别称南韩）的合法公民，韩国主体民族为韩民族（又称韩族） [2-3]  ，官方语言为韩国语。韩国人口将由约5200万小幅增长到2028年的5223万。"
                , "https://img.tukuppt.com/newpreview_music/09/00/19/5c89095f7e28945196.mp3", "b2/t4.txt"));

        list.add(new ArticleModel("https://img0.baidu.com/it/u=3746499530,1758552963&fm=253&fmt=auto&app=138&f=JPEG?w=749&h=500",
                "德意志人",
                "德意志人（Germans；Deutsche），是德国的主体民族。其他多数分布在奥地利、瑞士、比利时、美国等国。主要特征多为身材高大，金发碧眼。多属白色人种-北欧类型，部分属阿尔卑斯类型。"
                , "http://sound2.yywz123.com/deutsch8/kou/duihua2020/69.mp3", "b2/t5.txt"));

        list.add(new ArticleModel("https://n1image.hjfile.cn/mh/2018/10/19/6fedeb2b241b1dceae3656ce22b8f261.jpg",
                "西班牙人",
                "西班牙人是西班牙的主体民族。另有部分分布在法国、阿根廷、德国、智利、瑞士。"
                , "http://sound2.yywz123.com/sp/tingli/mrxyj/30.mp3", "b2/t6.txt"));

        list.add(new ArticleModel("https://img2.baidu.com/it/u=3789365408,2866151629&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=307",
                "意大利人",
                "意大利的主体民族，以古罗马拉丁民族为主体，由伊特鲁里亚人、拉丁人、伦巴第人、希腊人、阿拉伯人、哥特人等民族长期融合而成，使用意大利语，属印欧语系罗曼语族，文字用拉丁字母拼写。欧罗巴人种，北部多为阿尔卑斯类型，南部多为地中海类型。90%以上居民信奉天主教，少数信基督新教。教会影响很大。"
                , "http://sound.yywz123.com/it/tingli/ayyy/t2.mp3", "b2/t7.txt"));

        list.add(new ArticleModel("http://imgx.yywz123.com/xyz/arab/allimg/120619/2-120619112Q01A.jpg",
                "阿拉伯人",
                "阿拉伯人（阿拉伯语：\u0639\u064e\u0631\u064e\u0628：英语：Arabs），属闪米特人的一支，是指西亚和北非讲阿拉伯语的居民，属欧罗巴人种-地中海类型，绝大多数信奉伊斯兰教，人口约四亿五千万人，由阿拉伯人组成的社会为阿拉伯世界。"
                , "http://sound2.yywz123.com//arab/tingli/tttxw/2015041607.mp3", "b2/t8.txt"));

        list.add(new ArticleModel("https://img1.baidu.com/it/u=90864110,4020742975&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=653",
                "葡萄牙人",
                "西南欧民族之一。约1192万人(1978)，有978万人住在葡萄牙，占全国人口的99.7%；其余214万人主要分布在法国、美国、巴西和加拿大，属欧罗巴人种地中海类型。使用葡萄牙语，属印欧语系罗曼语族。文字用拉丁字母拼写，多信天主教。"
                , "http://sound.yywz123.com/pt/tingli/news/82.mp3", "b2/t9.txt"));

        list.add(new ArticleModel("https://inews.gtimg.com/newsapp_bt/0/13838500007/1000",
                "俄国人",
                "俄罗斯人（俄语：Русские）一般指俄罗斯194个民族中的主体民族俄罗斯民族，体毛发达，鼻窄，唇薄，直颌，面部轮廓清晰，身材中等。"
                , "http://sound.yywz123.com/ru/tingli/zchxeytl/unit68.mp3", "b2/t10.txt"));

        return list;
    }

    /**
     * Returns the constant 0 for every instance regardless of field values, so any code that
     * branches on the item type treats all articles as one kind.
     */
    public int getItemType() {
        return 0;
    }

}
