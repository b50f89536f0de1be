package app.rewarded2;

import z0.e_2;

public abstract class RewardedLoader extends e_2 {


}
