/*
 * Holds 163 fixed int constants under letter names, used as layout ids; nothing here computes or
 * checks them. Their values are all distinct and fill the block 2131427328 to 2131427490 with no
 * gaps, so each is 2131427328 plus an offset from 0 to 162. For example, layoutUpperA is
 * 2131427338, offset 10. As compile-time constants they are copied into every class that reads
 * them, so a changed value reaches callers only after those callers are recompiled.
 */
package com.media.RadugaTVBox;

/**
 * Because no two values repeat, any of these can be separate case labels in one switch. A new
 * constant that reuses a taken value would make such a switch fail to compile, so pick one outside
 * the current block.
 */
public final class LayoutIds {
	/**
	 * Upper set: each letter A to Z has a bare name and b and c variants, 78 constants in all.
	 * Declaration order does not follow value order: layoutUpperA is offset 10, layoutUpperAb is
	 * 23 and layoutUpperAc is 84.
	 */
	public static final int layoutUpperA = 2131427338;
	public static final int layoutUpperAb = 2131427351;
	public static final int layoutUpperAc = 2131427412;
	public static final int layoutUpperB = 2131427419;
	public static final int layoutUpperBb = 2131427468;
	public static final int layoutUpperBc = 2131427441;
	public static final int layoutUpperC = 2131427459;
	public static final int layoutUpperCb = 2131427373;
	public static final int layoutUpperCc = 2131427334;
	public static final int layoutUpperD = 2131427484;
	public static final int layoutUpperDb = 2131427336;
	public static final int layoutUpperDc = 2131427337;
	public static final int layoutUpperE = 2131427453;
	public static final int layoutUpperEb = 2131427395;
	public static final int layoutUpperEc = 2131427476;
	public static final int layoutUpperF = 2131427470;
	public static final int layoutUpperFb = 2131427474;
	public static final int layoutUpperFc = 2131427479;
	public static final int layoutUpperG = 2131427415;
	public static final int layoutUpperGb = 2131427486;
	public static final int layoutUpperGc = 2131427375;
	public static final int layoutUpperH = 2131427481;
	public static final int layoutUpperHb = 2131427343;
	public static final int layoutUpperHc = 2131427435;
	public static final int layoutUpperI = 2131427340;
	public static final int layoutUpperIb = 2131427342;
	public static final int layoutUpperIc = 2131427385;
	public static final int layoutUpperJ = 2131427456;
	public static final int layoutUpperJb = 2131427448;
	public static final int layoutUpperJc = 2131427451;
	public static final int layoutUpperK = 2131427352;
	public static final int layoutUpperKb = 2131427418;
	public static final int layoutUpperKc = 2131427416;
	public static final int layoutUpperL = 2131427349;
	public static final int layoutUpperLb = 2131427469;
	public static final int layoutUpperLc = 2131427381;
	public static final int layoutUpperM = 2131427414;
	public static final int layoutUpperMb = 2131427345;
	public static final int layoutUpperMc = 2131427372;
	public static final int layoutUpperN = 2131427404;
	public static final int layoutUpperNb = 2131427354;
	public static final int layoutUpperNc = 2131427333;
	public static final int layoutUpperO = 2131427447;
	public static final int layoutUpperOb = 2131427387;
	public static final int layoutUpperOc = 2131427421;
	public static final int layoutUpperP = 2131427431;
	public static final int layoutUpperPb = 2131427439;
	public static final int layoutUpperPc = 2131427452;
	public static final int layoutUpperQ = 2131427378;
	public static final int layoutUpperQb = 2131427442;
	public static final int layoutUpperQc = 2131427466;
	public static final int layoutUpperR = 2131427362;
	public static final int layoutUpperRb = 2131427367;
	public static final int layoutUpperRc = 2131427424;
	public static final int layoutUpperS = 2131427444;
	public static final int layoutUpperSb = 2131427413;
	public static final int layoutUpperSc = 2131427489;
	/**
	 * layoutUpperT has the highest value in the class, 2131427490, offset 162, so any new value
	 * added above the block starts at 2131427491.
	 */
	public static final int layoutUpperT = 2131427490;
	public static final int layoutUpperTb = 2131427434;
	public static final int layoutUpperTc = 2131427391;
	public static final int layoutUpperU = 2131427417;
	public static final int layoutUpperUb = 2131427462;
	public static final int layoutUpperUc = 2131427443;
	public static final int layoutUpperV = 2131427368;
	public static final int layoutUpperVb = 2131427355;
	public static final int layoutUpperVc = 2131427359;
	public static final int layoutUpperW = 2131427425;
	public static final int layoutUpperWb = 2131427410;
	public static final int layoutUpperWc = 2131427389;
	public static final int layoutUpperX = 2131427482;
	public static final int layoutUpperXb = 2131427341;
	public static final int layoutUpperXc = 2131427457;
	public static final int layoutUpperY = 2131427458;
	public static final int layoutUpperYb = 2131427427;
	public static final int layoutUpperYc = 2131427461;
	public static final int layoutUpperZ = 2131427483;
	public static final int layoutUpperZb = 2131427358;
	public static final int layoutUpperZc = 2131427382;

	/**
	 * Lower set: letters A to G have four names each, a bare name plus b, c and d, giving 28
	 * constants.
	 */
	public static final int layoutLowerA = 2131427348;
	public static final int layoutLowerAb = 2131427388;
	public static final int layoutLowerAc = 2131427366;
	public static final int layoutLowerAd = 2131427380;

	public static final int layoutLowerB = 2131427485;
	public static final int layoutLowerBb = 2131427356;
	public static final int layoutLowerBc = 2131427370;
	public static final int layoutLowerBd = 2131427473;

	public static final int layoutLowerC = 2131427353;
	public static final int layoutLowerCb = 2131427360;
	public static final int layoutLowerCc = 2131427394;
	public static final int layoutLowerCd = 2131427420;

	public static final int layoutLowerD = 2131427399;
	public static final int layoutLowerDb = 2131427400;
	public static final int layoutLowerDc = 2131427406;
	public static final int layoutLowerDd = 2131427350;

	public static final int layoutLowerE = 2131427446;
	public static final int layoutLowerEb = 2131427393;
	public static final int layoutLowerEc = 2131427463;
	public static final int layoutLowerEd = 2131427364;
	
	public static final int layoutLowerF = 2131427377;
	public static final int layoutLowerFb = 2131427437;
	public static final int layoutLowerFc = 2131427487;
	public static final int layoutLowerFd = 2131427344;

	public static final int layoutLowerG = 2131427357;
	public static final int layoutLowerGb = 2131427480;
	public static final int layoutLowerGc = 2131427445;
	public static final int layoutLowerGd = 2131427371;
	
	/**
	 * From H to Z each letter has only bare, b and c names, 57 constants. The lower set therefore
	 * holds 85 constants, and the class holds 163 with the upper set's 78.
	 */
	public static final int layoutLowerH = 2131427471;
	public static final int layoutLowerHb = 2131427440;
	public static final int layoutLowerHc = 2131427331;

	public static final int layoutLowerI = 2131427408;
	public static final int layoutLowerIb = 2131427335;
	public static final int layoutLowerIc = 2131427409;

	public static final int layoutLowerJ = 2131427455;
	public static final int layoutLowerJb = 2131427422;
	public static final int layoutLowerJc = 2131427369;

	public static final int layoutLowerK = 2131427432;
	public static final int layoutLowerKb = 2131427346;
	public static final int layoutLowerKc = 2131427464;
	
	public static final int layoutLowerL = 2131427376;
	public static final int layoutLowerLb = 2131427383;
	public static final int layoutLowerLc = 2131427475;

	public static final int layoutLowerM = 2131427467;
	/**
	 * layoutLowerMb is offset 1, just above the lowest value in the class.
	 */
	public static final int layoutLowerMb = 2131427329;
	public static final int layoutLowerMc = 2131427407;
	
	public static final int layoutLowerN = 2131427405;
	public static final int layoutLowerNb = 2131427398;
	public static final int layoutLowerNc = 2131427465;
	
	public static final int layoutLowerO = 2131427449;
	public static final int layoutLowerOb = 2131427433;
	public static final int layoutLowerOc = 2131427423;

	public static final int layoutLowerP = 2131427460;
	public static final int layoutLowerPb = 2131427402;
	public static final int layoutLowerPc = 2131427374;
	
	public static final int layoutLowerQ = 2131427430;
	public static final int layoutLowerQb = 2131427396;
	public static final int layoutLowerQc = 2131427390;

	public static final int layoutLowerR = 2131427411;
	public static final int layoutLowerRb = 2131427332;
	public static final int layoutLowerRc = 2131427450;

	public static final int layoutLowerS = 2131427384;
	public static final int layoutLowerSb = 2131427472;
	public static final int layoutLowerSc = 2131427386;

	public static final int layoutLowerT = 2131427339;
	public static final int layoutLowerTb = 2131427438;
	public static final int layoutLowerTc = 2131427436;
	
	public static final int layoutLowerU = 2131427426;
	public static final int layoutLowerUb = 2131427379;
	public static final int layoutLowerUc = 2131427330;
	
	public static final int layoutLowerV = 2131427363;
	public static final int layoutLowerVb = 2131427488;
	public static final int layoutLowerVc = 2131427397;
	
	public static final int layoutLowerW = 2131427361;
	public static final int layoutLowerWb = 2131427403;
	public static final int layoutLowerWc = 2131427347;
	
	public static final int layoutLowerX = 2131427392;
	public static final int layoutLowerXb = 2131427428;
	public static final int layoutLowerXc = 2131427454;
	
	public static final int layoutLowerY = 2131427365;
	public static final int layoutLowerYb = 2131427477;
	/**
	 * layoutLowerYc has the lowest value in the class, 2131427328, offset 0. It is the base from
	 * which every other constant's offset is counted.
	 */
	public static final int layoutLowerYc = 2131427328;
	
	public static final int layoutLowerZ = 2131427478;
	public static final int layoutLowerZb = 2131427429;
	public static final int layoutLowerZc = 2131427401;
}
