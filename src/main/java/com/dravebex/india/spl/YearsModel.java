package com.dravebex.india.spl;

public class YearsModel {
}
